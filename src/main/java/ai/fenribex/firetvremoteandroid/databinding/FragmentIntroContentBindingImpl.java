/*
 * Fills the five view fields from one mapBindings pass over a six-slot array and keeps a single
 * dirty bit; there are no variables, includes or observed fields. invalidateAll sets the bit and
 * schedules a pass, and executeBindings only clears it, which leaves the views as inflated.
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

public class FragmentIntroContentBindingImpl extends FragmentIntroContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so only the id-to-slot map guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362524, 1);
        sViewsWithIds.put(2131361997, 2);
        sViewsWithIds.put(2131363471, 3);
        sViewsWithIds.put(2131363478, 4);
        sViewsWithIds.put(2131362425, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces the word with 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentIntroContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentIntroContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slots 1 to 5 follow the id map; for example, slot 5 is cast to
        // Guideline for guideline2, so the map and the casts must agree.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (PrSansW700TextView) bindings[3]
                , (PrSansW400TextView) bindings[4]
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
