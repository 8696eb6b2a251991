/*
 * Binds the terms-and-policy layout: one pass over the inflated tree collects seven id-tagged
 * views, and the superclass fields are filled from those slots. One dirty bit drives rebinding,
 * though no variables or observables exist. invalidateAll sets the bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the instance lock.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

public class LayoutTermPolicyBindingImpl extends LayoutTermPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Initial value -1 marks every bit dirty, so the binding is pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Seven ids take slots 1 to 7, so mapBindings allocates 8 entries, with slot 0 for the
        // root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363096, 1);
        sViewsWithIds.put(2131362965, 2);
        sViewsWithIds.put(2131363492, 3);
        sViewsWithIds.put(2131362967, 4);
        sViewsWithIds.put(2131363493, 5);
        sViewsWithIds.put(2131362178, 6);
        sViewsWithIds.put(2131363494, 7);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public LayoutTermPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutTermPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ. For example, slot 1 becomes terms, slot 6 becomes
        // divider and slot 7 becomes txtTermContent.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (RippleView) bindings[2]
            , (RippleView) bindings[4]
            , (PrSansW700TextView) bindings[1]
            , (PrSansW700TextView) bindings[3]
            , (PrSansW700TextView) bindings[5]
            , (PrSansW400TextView) bindings[7]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared and replaced through setRootTag with a reference to this
        // binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and reports success without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so no change notice triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a rebind amounts to clearing the flags.
            mDirtyFlags = 0;
        }
    }
}
