/*
 * Concrete binding for the connection instruction layout. Its public constructor has mapBindings
 * walk the root view and fill a 12-slot array: slot 0 is the root ConstraintLayout, and slots 1 to
 * 11 are the views listed in sViewsWithIds. Those slots are cast and passed to the parent's final
 * fields. No variables or observed fields are bound, so the rebind cycle tracks a single dirty
 * flag: construction calls invalidateAll, and executeBindings clears the flag without touching any
 * view.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewDeviceConnectionInstructionBindingImpl extends ViewDeviceConnectionInstructionBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363532, 1);
        sViewsWithIds.put(2131362570, 2);
        sViewsWithIds.put(2131363482, 3);
        sViewsWithIds.put(2131363484, 4);
        sViewsWithIds.put(2131363483, 5);
        sViewsWithIds.put(2131363481, 6);
        sViewsWithIds.put(2131363462, 7);
        sViewsWithIds.put(2131363464, 8);
        sViewsWithIds.put(2131363463, 9);
        sViewsWithIds.put(2131363461, 10);
        sViewsWithIds.put(2131363452, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDeviceConnectionInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at index 0 plus the 11 views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewDeviceConnectionInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields registers no observables, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView) bindings[11]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView) bindings[10]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView) bindings[7]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView) bindings[9]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView) bindings[8]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW600TextView) bindings[6]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW600TextView) bindings[3]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW600TextView) bindings[5]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW600TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it, so the
        // root view can later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs.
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
            // Any nonzero value counts as pending, including the all-ones start value.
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
        // No fields were registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views; clearing the flags is the whole pass, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor narrows it to 1; either
     * value makes hasPendingBindings true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
