/*
 * Fills the six view fields from one mapBindings pass over a seven-slot array and keeps a single
 * dirty bit; there are no variables, includes or observed fields. invalidateAll sets the bit and
 * schedules a pass, and executeBindings only clears it.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.CustomProgressBar;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMediaControllerBindingImpl extends FragmentMediaControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so only the id-to-slot map guides mapBindings.
        sIncludes = null;
        // Maps view ids to slot indexes 1 to 6, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363001, 1);
        sViewsWithIds.put(2131362524, 2);
        sViewsWithIds.put(2131363460, 3);
        sViewsWithIds.put(2131362035, 4);
        sViewsWithIds.put(2131362034, 5);
        sViewsWithIds.put(2131362033, 6);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces the word with 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentMediaControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMediaControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three controls are unpacked in reverse slot order: slot 6 becomes btnNext, 5 becomes
        // btnPlay and 4 becomes btnPrevious, so the map order and the casts must agree.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (CustomProgressBar) bindings[1]
                , (PrSansW400TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
