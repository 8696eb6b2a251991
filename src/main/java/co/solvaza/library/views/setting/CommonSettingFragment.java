/*
 * Settings fragment that fills a list with the items from createItems through an IconItemAdapter
 * and sends item clicks to onItemClick. Subclasses customize the item list, row layout, divider
 * choice and click handling. The defaults give an empty list with dividers and ignore clicks.
 */
package co.solvaza.library.views.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.R;
import co.solvaza.library.databinding.SettingFragmentBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.IconItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingItem;
import kotlin.Unit;

public class CommonSettingFragment extends CommonBaseFragment<SettingFragmentBinding> {
    public CommonSettingFragment() {
        super(SettingFragmentBinding.class);
    }

    @Override
    public void setupView(Bundle bundle) {
        final SettingFragmentBinding binding = getBinding();
        // With no binding nothing is set up, including the click listener.
        if (binding != null) {
            // hasDivider is read once per setupView, so a later change in its result does not
            // affect a view that is already set up.
            if (hasDivider()) {
                binding.listSetingView.addItemDecoration(
                        new DividerItemDecoration(this.getContext(), LinearLayoutManager.VERTICAL)
                );
            }
            IconItemAdapter adapter = new IconItemAdapter(
                    createItems(),
                    getItemLayout()
            );
            RecyclerView listSetingView = binding.listSetingView;
            Intrinsics.checkNotNullExpressionValue(listSetingView, "listSetingView");
            adapter.attachTo(listSetingView);
            // The click lambda returns Unit because the adapter expects a Kotlin function.
            // Position and item are passed unchanged to onItemClick.
            adapter.setOnItemClickListener(
                    (pos, it) -> {
                        Intrinsics.checkNotNullParameter(it, "item");
                        onItemClick(pos, it);
                        return Unit.INSTANCE;
                    });
        }
    }

    public int getItemLayout() {
        return R.layout.item_setting;
    }

    /**
     * Called once for each setupView; the returned list is handed straight to the adapter.
     */
    public ArrayList<SettingItem> createItems() {
        return new ArrayList<>();
    }

    public boolean hasDivider() {
        return true;
    }

    /**
     * The default does nothing beyond rejecting a null item.
     */
    public void onItemClick(
            int i, SettingItem item
    ) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
