/*
 * Base of the fragment component: a subclass supplies defaultViewModelFactories and the inject
 * overloads, while this class maps the interfaces' entry points onto them.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.ui.common.TVDisconnectDialogFragment;
import ai.fenribex.firetvremoteandroid.ui.common.WarningDialogFragment;
import ai.fenribex.firetvremoteandroid.ui.connection.DeviceConnectionFragment;
import ai.fenribex.firetvremoteandroid.ui.connection.warning.ConnectionWarningFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt-generated base of a fragment's component, with each fragment's entry point. */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, DeviceConnectionFragmentInjector,
        ConnectionWarningFragmentInjector, TVDisconnectDialogFragmentInjector, WarningDialogFragmentInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory defaultViewModelFactories();

    /**
     * Hilt's view-model factory lookup reaches defaultViewModelFactories through this override.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return defaultViewModelFactories();
    }

    public abstract void inject(DeviceConnectionFragment fragment);

    @Override
    public abstract void inject(TVDisconnectDialogFragment fragment);

    @Override
    public abstract void inject(WarningDialogFragment fragment);

    public abstract void inject(ConnectionWarningFragment fragment);

    /**
     * Java picks the overload by the argument's static type, so each injectFragment lands on the
     * inject for its own fragment class, not on itself.
     */
    @Override
    public void injectFragment(DeviceConnectionFragment fragment) {
        inject(fragment);
    }

    @Override
    public void injectFragment(ConnectionWarningFragment fragment) {
        inject(fragment);
    }
}
