package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

/**
 * Supplies the activity's default factory, which the Hilt base class overrides to use the Hilt
 * view model factory.
 */
public final class PhotoAlbumsActivity$FactoryProducer extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    /**
     * Kept as ComponentActivity so the same producer works for any activity.
     */
    final ComponentActivity activity;
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
    public PhotoAlbumsActivity$FactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
