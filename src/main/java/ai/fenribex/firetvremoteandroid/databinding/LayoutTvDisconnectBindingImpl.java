/*
 * Binds the TV-disconnect layout, owns the binding of an included native-ads layout, and forwards
 * lifecycle, invalidation and execution to that binding. Two dirty bits are kept. invalidateAll
 * sets 0x2, and 0x1 is set when the included binding reports field 0 changed through onFieldChange
 * for local field 0. hasPendingBindings is true if either bit is set or the included binding has
 * its own pending work. executeBindings clears both bits and then runs the included binding's
 * bindings.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.connectsdk.R;

public class LayoutTvDisconnectBindingImpl extends LayoutTvDisconnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // Eight slots in total. The include sits inside the view at slot 1, and its binding goes
        // to slot 2 under the tag name item_app_native_ads with its own layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_app_native_ads"},
            new int[] {2},
            new int[] {2131558582});
        sViewsWithIds = new SparseIntArray();
        // This id is read from the connectsdk R class rather than the app's own resources, and it
        // fills slot 3, the ScrollView.
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(2131363480, 4);
        sViewsWithIds.put(2131363466, 5);
        sViewsWithIds.put(2131362468, 6);
        sViewsWithIds.put(2131363507, 7);
    }
    @NonNull
    private final ConstraintLayout boundView0;
    @NonNull
    private final ConstraintLayout boundView1;

    public LayoutTvDisconnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutTvDisconnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1, reserving local field 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[6]
            , (ScrollView) bindings[3]
            , (ItemAppNativeAdsBinding) bindings[2]
            , (PrSansW700TextView) bindings[5]
            , (PrSansW400TextView) bindings[4]
            , (FrameLayout) bindings[7]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Slot 1 is the ConstraintLayout wrapping the include, and its tag is cleared like the
        // root's.
        this.boundView1 = (ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        // Registers this binding as the parent of nativeAdsContainer. ViewDataBinding then routes
        // the child's rebind requests through this binding.
        setContainedBinding(this.nativeAdsContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, leaving 0x1 for change notices from the included binding. The
                // included binding is invalidated too, so both refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        nativeAdsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A binding with clear flags still counts as pending
        // while the included binding has unapplied work.
        if (nativeAdsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes the same lifecycle.
        nativeAdsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, and any other local field id falls
                // through to false.
                return onChangeNativeAdsContainer((ItemAppNativeAdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNativeAdsContainer(ItemAppNativeAdsBinding NativeAdsContainer, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. For example, flags at 0x0 become 0x1 and
        // hasPendingBindings turns true, while other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included layout is still bound even though this
        // layout has no expressions of its own.
        executeBindingsOn(nativeAdsContainer);
    }
    /* flag mapping
        flag 0 (0x1L): nativeAdsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
