/*
 * Fills the not-supported layout's four view fields from one walk of the inflated tree and keeps
 * one dirty bit for rebinding. There are no variables or observed fields. The constructor calls
 * invalidateAll, which sets the bit and requests a rebind, and executeBindings later clears the
 * bit. hasPendingBindings reports whether the bit is still set.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LayoutNotSupportYetBindingImpl extends LayoutNotSupportYetBinding  {

    /**
     * No include tags, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1, all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;

    static {
        // Four id-tagged views take slots 1 to 4, and slot 0 is the root, which is why mapBindings
        // is asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362524, 1);
        sViewsWithIds.put(2131363460, 2);
        sViewsWithIds.put(2131363478, 3);
        sViewsWithIds.put(2131362468, 4);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public LayoutNotSupportYetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNotSupportYetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order: slot 4 becomes icClose, slot 1 ivContent, slot 2
        // tvContent and slot 3 tvSubContent.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (LottieAnimationView) bindings[1]
            , (PrSansW700TextView) bindings[2]
            , (PrSansW400TextView) bindings[3]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, and any nonzero value counts as pending.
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
            // Returns true for every id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
}
