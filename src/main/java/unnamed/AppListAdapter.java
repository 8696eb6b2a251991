/*
 * Binds an app entry to a list row. The holder looks up its title, icon and divider views once,
 * when it is created. Each bind fills in the title, starts an asynchronous icon load and installs
 * a click handler. The icon request carries an ImageLoadCallback that shows the divider when
 * loading fails or is cancelled and hides it on success. Clicks reach whatever listener the
 * adapter holds at the moment of the click, so the listener may be set before or after rows are
 * bound.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.data.AppInfoItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.drakeet.multitype.ItemViewBinder;

public final class AppListAdapter extends ItemViewBinder<AppInfoItem, AppListAdapter.AppViewHolder> {
	/**
	 * Nullable; while it is null, row clicks are ignored.
	 */
	private Function1<? super AppInfoItem, Unit> itemClickListener;

	public final Function1<AppInfoItem, Unit> getItemClickListener() {
		return (Function1<AppInfoItem, Unit>) this.itemClickListener;
	}

	@Override
	public void onBindViewHolder(AppViewHolder holder, AppInfoItem item) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(item, "item");
		// Only rows whose layout has an icon view get a request. enqueue returns at once, and Coil
		// sets the image on the view later.
		if (holder.getIconView() != null) {
			ImageView imageView = holder.getIconView();
			String imgUrl = item.getImgUrl();
			ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
			ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext()).data(imgUrl).target(imageView);
			requestBuilder.crossfade(true);
			// The same holder is passed for all three arguments, so every outcome changes this
			// row's divider.
			requestBuilder.listener(new ImageLoadCallback(holder, holder, holder));
			imageLoader.enqueue(requestBuilder.build());
		}
		AppCompatTextView appCompatTextView = holder.getTitleView();
		if (appCompatTextView != null) {
			appCompatTextView.setText(item.getName());
		}
		// Forwards a click on the row to the registered listener, if any
		final class ItemClickTask extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				handleClick();
				return Unit.INSTANCE;
			}

			public final void handleClick() {
				// The listener is read at click time, not at bind time, so a listener set later
				// still receives clicks from rows bound earlier.
				Function1<AppInfoItem, Unit> listener = AppListAdapter.this.getItemClickListener();
				if (listener != null) {
					listener.invoke(item);
				}
			}

			ItemClickTask() {
				super(0);
			}
		}
		// The handler captures the item from this bind, and that item is what the listener
		// receives.
		ViewExtensionsKt.setDebouncedClickListener(holder.itemView, false, new ItemClickTask());
	}

	@Override
	public AppViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView attaches the row view itself. parent is still
		// passed so that the layout's own layout params are applied.
		View view = inflater.inflate(R.layout.item_app_list_apps_main, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026apps_main, parent, false)");
		return new AppViewHolder(view);
	}

	public final void setItemClickListener(Function1<? super AppInfoItem, Unit> function1) {
		this.itemClickListener = function1;
	}

	/**
	 * Caches the row's child views. Any of them is null when the inflated layout lacks that id,
	 * which is why the adapter and the load callback check each one before use.
	 */
	public static final class AppViewHolder extends RecyclerView.ViewHolder {
		private final AppCompatTextView titleView;
		private final ImageView iconView;
		private final View dividerView;

		public AppViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			this.titleView = (AppCompatTextView) view.findViewById(R.id.tv_title);
			this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
			this.dividerView = view.findViewById(R.id.view_divider);
		}

		public final ImageView getIconView() {
			return this.iconView;
		}

		public final View getDividerView() {
			return this.dividerView;
		}

		public final AppCompatTextView getTitleView() {
			return this.titleView;
		}
	}
}
