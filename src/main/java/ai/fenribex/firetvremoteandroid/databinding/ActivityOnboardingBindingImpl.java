/*
 * Creates the onboarding binding from an inflated root. sViewsWithIds assigns slots 1 to 4,
 * mapBindings fills a five-slot array, and the private constructor casts each slot into the
 * matching base field in the same order. Slot 0 is the root. Its tag is cleared and the binding is
 * recorded on it. The binding then marks itself dirty and asks for a rebind. executeBindings has
 * nothing to bind and only clears mDirtyFlags, which is guarded by the instance lock.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete onboarding binding without includes, variables or observed fields.
 */
public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots follow the constructor's parameter order: 1 ads container, 2 indicator, 3
        // continue text, 4 pager. The casts below read the slots by these numbers.
        sViewsWithIds.put(R.id.adsContainer, 1);
        sViewsWithIds.put(R.id.tlIntroContentIndicator, 2);
        sViewsWithIds.put(R.id.tvOnBoardingContinue, 3);
        sViewsWithIds.put(R.id.vpContent, 4);
    }

    /**
     * Starts at all bits set. The constructor's invalidateAll replaces it with 0x1 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 5 slots, one for the root and one for each of the four ids. There are no
        // included layouts, so null is passed for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, this records the binding on the root. DataBindingUtil
        // can then return it for that view.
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
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            // After construction this returns true until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables to store, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since no view depends on data. Trace: 0x1 after construction,
            // then 0 here.
            mDirtyFlags = 0;
        }
    }
}
