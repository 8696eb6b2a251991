/*
 * Builds the splash binding around a layout with no ids or includes. mapBindings is given 1 slot,
 * which receives the root. The constructor clears the root's tag, records this binding on it and
 * marks itself dirty. executeBindings then only resets mDirtyFlags, which is read and written
 * under the instance lock.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete splash binding: only the root, no variables.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    /**
     * Begins at all ones, and the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root. The null includes and the null id map mean no other view is
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // After this call, hasPendingBindings reports true until the requested rebind clears the
        // flag in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is declined and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on data. Trace: 0x1 after construction, then 0 here.
            mDirtyFlags = 0;
        }
    }
}
