/*
 * Menu builder whose addSubMenu creates the parent item through addInternal and wraps it in a
 * ChildSubMenu bound to this menu and that item. It then links the submenu to the item and returns
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class SubMenuMenuBuilder extends MenuBuilder {
	public SubMenuMenuBuilder(Context context) {
		super(context);
	}

	@Override // androidx.appcompat.view.menu.MenuBuilder, android.view.Menu
	@NonNull
	public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
		MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
		ChildSubMenu subMenu = new ChildSubMenu(getContext(), this, item);
		item.setSubMenu(subMenu);
		return subMenu;
	}
}
