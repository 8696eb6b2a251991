/*
 * Builds the store binding, including a child binding for the included layout_term_policy layout.
 * mapBindings fills five slots. Slot 0 is the root, slot 1 is the nested LayoutTermPolicyBinding,
 * and slots 2 to 4 are the views from sViewsWithIds. The child is registered as local field 0, so
 * its changes reach onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the child as well as handling this binding, so both refresh
 * together. mDirtyFlags is changed only under the instance lock.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ai.fenribex.firetvremoteandroid.R;

/**
 * Static binding of activity_store (root tag "layout/activity_store_0"), with its included layout; no variables.
 */
public class ActivityStoreBindingImpl extends ActivityStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // Sized 5, the same as the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the view in slot 0, the root. It is named layout_term_policy, its
        // binding goes into slot 1 and it is inflated from R.layout.layout_term_policy.
        sIncludes.setIncludes(0,
            new String[] {"layout_term_policy"},
            new int[] {1},
            new int[] {R.layout.layout_term_policy});
        // Numbering starts at 2 because slot 1 is taken by the included binding. The casts in the
        // private constructor read these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSkus, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.viewAds, 4);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public ActivityStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the included binding and three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, which reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (LayoutTermPolicyBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (ToolbarView) bindings[3]
            , (FrameLayout) bindings[4]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Registers the child binding so that it is kept as local field 0. Its changes then arrive
        // in onFieldChange with localFieldId 0.
        setContainedBinding(this.layoutTermPolicy);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is separate from the 0x1 bit that onFieldChange uses. Trace:
                // 0x2 after construction, 0x3 after a field 0 change with fieldId 0, then 0 after
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both layouts rebind on the next pass.
        layoutTermPolicy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding has no pending work of its own here, but the child may. Its state decides
        // the result in that case.
        if (layoutTermPolicy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner as this one, so it follows the same lifecycle.
        layoutTermPolicy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 on the included binding marks this binding dirty. Any other field
                // id returns false and leaves the flags unchanged.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the included binding's pending bindings, so
        // the terms layout is refreshed in the same pass.
        executeBindingsOn(layoutTermPolicy);
    }
}
