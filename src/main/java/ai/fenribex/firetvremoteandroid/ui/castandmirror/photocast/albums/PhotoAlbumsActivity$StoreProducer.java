package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

/**
 * Uses the activity's own store, so the view model lives as long as the activity's store and not
 * as long as one instance.
 */
public final class PhotoAlbumsActivity$StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;
    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
    public PhotoAlbumsActivity$StoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
