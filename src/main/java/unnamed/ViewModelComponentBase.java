/*
 * Hilt's factory asks getHiltViewModelMap for the map of view-model providers, keyed by the class
 * names the ViewModelKey classes return. The generated subclass supplies that map through
 * viewModelProviders.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/** Hilt-generated base of a view model's component: Hilt's factory reads its view-model map. */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public abstract Map<String, Provider<ViewModel>> viewModelProviders();

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Delegates so the subclass implements only viewModelProviders.
        return viewModelProviders();
    }
}
