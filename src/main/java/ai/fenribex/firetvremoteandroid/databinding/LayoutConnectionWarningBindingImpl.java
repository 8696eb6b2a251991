/*
 * Binds the connection-warning layout by walking the inflated view tree once and handing six
 * id-tagged child views to the superclass fields. It also keeps a single dirty bit. The layout has
 * no variables or observed fields, so the cycle is short: invalidateAll sets the bit and calls
 * requestRebind, executeBindings later clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LayoutConnectionWarningBindingImpl extends LayoutConnectionWarningBinding  {

    /**
     * This layout has no include tags, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll has
     * run.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so these take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 1);
        sViewsWithIds.put(2131363480, 2);
        sViewsWithIds.put(2131363479, 3);
        sViewsWithIds.put(2131362144, 4);
        sViewsWithIds.put(2131363453, 5);
        sViewsWithIds.put(2131362468, 6);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public LayoutConnectionWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must exceed the highest slot used, which is 6, because mapBindings fills an array
        // of that size while walking root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutConnectionWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing in this layout is observed. Slots are passed in
        // superclass parameter order rather than slot order, so slot 4 comes first as the
        // CardView.
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (LottieAnimationView) bindings[1]
            , (PrSansW700TextView) bindings[5]
            , (PrSansW400TextView) bindings[3]
            , (PrSansW700TextView) bindings[2]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not read as an expression tag. setRootTag then records
        // this binding on root.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here, and any nonzero value means a rebind is pending.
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
            // Reports any variable id as set, and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing the bindings only clears the dirty
            // bits.
            mDirtyFlags = 0;
        }
    }
}
