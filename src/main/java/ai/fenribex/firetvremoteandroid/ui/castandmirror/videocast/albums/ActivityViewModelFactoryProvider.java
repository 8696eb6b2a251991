/*
 * Returns the activity's default ViewModelProvider.Factory on demand and serves as the factory
 * source of a ViewModelLazy. For VideoAlbumsActivity this is the factory wrapped by its Hilt base
 * class.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity $this_viewModels;

    public ActivityViewModelFactoryProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The lookup runs only when invoke is called, which happens on first access to the
        // ViewModel, not when the provider is built during field initialisation.
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
