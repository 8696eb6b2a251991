package ai.fenribex.firetvremoteandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout-xhdpi/activity_main, which holds the same views and ids as layout/activity_main.
 */
public class ActivityMainBindingXhdpiImpl extends ActivityMainBindingImpl {

    /**
     * Reuses the parent's slot table and casts, so this layout must keep the same ids and view
     * types.
     */
    public ActivityMainBindingXhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
