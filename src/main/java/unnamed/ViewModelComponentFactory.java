package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Hilt-generated builder of a view model's component. */
public interface ViewModelComponentFactory extends ViewModelComponentBuilder {
    @Override
    ViewModelComponentFactory savedStateHandle(SavedStateHandle handle);

    /** No view model of this app takes its lifecycle. */
    @Override
    default ViewModelComponentFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    ViewModelComponentBase build();
}
