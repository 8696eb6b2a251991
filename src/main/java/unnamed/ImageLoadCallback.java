/*
 * Coil request listener that shows a row's divider when its icon load is cancelled or fails, and
 * hides the divider when the load succeeds. Nothing happens when a load starts.
 */
package unnamed;

import android.view.View;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

public final class ImageLoadCallback implements ImageRequest.Listener {
	/**
	 * The adapter passes the same holder for all three; each outcome reads a different one.
	 */
	final AppListAdapter.AppViewHolder holder1;
	final AppListAdapter.AppViewHolder holder2;
	final AppListAdapter.AppViewHolder holder3;

	public ImageLoadCallback(AppListAdapter.AppViewHolder holder1, AppListAdapter.AppViewHolder holder2, AppListAdapter.AppViewHolder holder3) {
		this.holder1 = holder1;
		this.holder2 = holder2;
		this.holder3 = holder3;
	}

	@Override
	public void onStart(ImageRequest request) {
	}

	@Override
	public void onCancel(ImageRequest request) {
		View view = this.holder1.getDividerView();
		if (view != null) {
			// 0 is View.VISIBLE.
			view.setVisibility(0);
		}
	}

	@Override
	public void onError(ImageRequest request, ErrorResult errorResult) {
		View view = this.holder2.getDividerView();
		if (view != null) {
			view.setVisibility(0);
		}
	}

	@Override
	public void onSuccess(ImageRequest request, SuccessResult result) {
		View view = this.holder3.getDividerView();
		if (view != null) {
			// 8 is View.GONE, which also frees the divider's layout space.
			view.setVisibility(8);
		}
	}
}
