/*
 * Builds the concrete binding for the music screen in three steps. A static id-to-slot table
 * drives mapBindings over the root, the private constructor casts slots 1 to 3 into the base
 * fields, and slot 0 keeps the ConstraintLayout root. There are no variables or observed fields.
 * The only state is mDirtyFlags: invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings resets it to 0. Both steps hold the instance lock.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ai.fenribex.firetvremoteandroid.R;

public class ActivityMusicsBindingImpl extends ActivityMusicsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots here must line up with the casts below: toolbar goes to 1, rvMusicList to 2 and
        // viewAds to 3. bindings[2] is cast to RecyclerView, so moving rvMusicList to another slot
        // would fail at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rvMusicList, 2);
        sViewsWithIds.put(R.id.viewAds, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMusicsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 4 slots, one for the root and three for the ids above. The null sIncludes
        // means there is no included binding to create.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMusicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so the lookup tag no longer sits on the view. setRootTag on the
        // next line attaches this binding to the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser left mDirtyFlags at -1. This call sets it to 0x1 and schedules a
        // rebind, and that rebind's executeBindings brings it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag check is under the lock, so a concurrent invalidateAll or executeBindings
            // is seen in full. Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the count given to the superclass is 0. Every change
        // notice is therefore declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view. Resetting the flags is all that marks the rebind as
            // done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
