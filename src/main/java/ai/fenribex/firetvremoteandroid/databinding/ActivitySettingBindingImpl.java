/*
 * Turns an inflated activity_setting root into a binding. The static map gives rvSettings slot 1,
 * toolbar slot 2 and viewAds slot 3, and mapBindings fills a four-slot array with the root at 0.
 * The private constructor casts those slots into the base fields. The layout carries no variables
 * and no observables, so binding is only flag bookkeeping. Construction sets mDirtyFlags to 0x1
 * and requests a rebind, and executeBindings clears it back to 0. Both happen under the instance
 * lock.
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

import ai.fenribex.firetvremoteandroid.R;

/**
 * Static binding of activity_setting (root tag "layout/activity_setting_0"); no variables.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Initialised to all ones, then set to 0x1 by invalidateAll in the constructor.
     * hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1;

    static {
        // No other layout is included in this one, so null is used for the includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order here differs from the other screens: the list is 1 and the toolbar is 2. The
        // casts in the private constructor follow these numbers, so both places must change
        // together.
        sViewsWithIds.put(R.id.rvSettings, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewAds, 3);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: the root plus three ids. A smaller count would leave no room for slot
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ToolbarView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once the lookup is done. setRootTag then stores this binding
        // on the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the one dirty bit and requests a rebind. Until that rebind runs executeBindings,
        // hasPendingBindings returns true.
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
        // The switch has no cases because no local field is observed; the count passed up is 0.
        // Every notice falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
