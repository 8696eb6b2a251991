/*
 * Fills the abstract binding's view fields from one pass over the inflated tree and tracks pending
 * work in a dirty-flag word, for itself and one included layout binding. mapBindings puts the root
 * in slot 0, the included binding in slot 1 and each view listed in sViewsWithIds in its own slot;
 * the private constructor then casts those slots into fields. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each also act on the included binding, which keeps the two
 * in step. No variables are bound, so a pass only clears flags and runs the included binding.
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
import androidx.lifecycle.LifecycleOwner;

public class FragmentDeviceConnectionBindingImpl extends FragmentDeviceConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The fifteen slots must match the 15 passed to mapBindings: the root, the included
        // binding and thirteen views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits in the view of slot 0 and its binding goes to slot 1; the last array
        // gives the included layout's id.
        sIncludes.setIncludes(0, new String[]{"view_device_connection_instruction"}, new int[]{1}, new int[]{2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362524, 2);
        sViewsWithIds.put(2131363480, 3);
        sViewsWithIds.put(2131363459, 4);
        sViewsWithIds.put(2131362533, 5);
        sViewsWithIds.put(2131363512, 6);
        sViewsWithIds.put(2131362531, 7);
        sViewsWithIds.put(2131362971, 8);
        sViewsWithIds.put(2131363473, 9);
        sViewsWithIds.put(2131363472, 10);
        sViewsWithIds.put(2131362145, 11);
        sViewsWithIds.put(2131363511, 12);
        sViewsWithIds.put(2131362403, 13);
        sViewsWithIds.put(2131362420, 14);
    }

    /**
     * Bit 0x1 records a change reported by the included binding and 0x2 records a full
     * invalidation; -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentDeviceConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here the included binding at local id 0.
        // Each cast must match the view type in its slot: for example, slot 11 becomes
        // cvConnectInstruction as a CardView, and a wrong index throws ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (PrSansW700TextView) bindings[4]
                , (PrSansW400TextView) bindings[10]
                , (PrSansW700TextView) bindings[9]
                , (PrSansW700TextView) bindings[3]
                , (ViewDeviceConnectionInstructionBinding) bindings[1]
                , (android.view.View) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.viewDeviceConnectionInstruction);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        viewDeviceConnectionInstruction.invalidateAll();
        // Only schedules a pass; repeated calls before it runs lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change that exists only in the included binding still counts as pending.
        if (viewDeviceConnectionInstruction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewDeviceConnectionInstruction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDeviceConnectionInstruction((ViewDeviceConnectionInstructionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDeviceConnectionInstruction(ViewDeviceConnectionInstructionBinding ViewDeviceConnectionInstruction, int fieldId) {
        // field id 0 means every field changed
        if (fieldId == 0) {
            // Sets bit 0x1 and returns true, which makes the base class request a rebind; a
            // non-zero field id is ignored.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work runs, so a change that arrives during the pass
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewDeviceConnectionInstruction);
    }
}
