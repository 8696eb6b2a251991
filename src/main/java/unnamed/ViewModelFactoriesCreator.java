package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

/** Hilt-generated: the view-model factory of an activity or fragment over the view models it knows. */
public final class ViewModelFactoriesCreator {
    private ViewModelFactoriesCreator() {
    }

    public static DefaultViewModelFactories.InternalFactoryFactory create(Application application, Set<String> keys,
            ViewModelComponentBuilder builder) {
        // The application is not passed on. Only the keys, the class names of the view models this
        // screen may create, and the builder reach the factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }
}
