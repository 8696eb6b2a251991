/*
 * Binds the views of the cast-and-mirror layout for a binding with no data variables. The static
 * tables give each view a slot: slot 0 is the root, slot 1 the included native-ad layout, and
 * slots 2 to 25 the views with ids. The public constructor has mapBindings fill a 26-entry array
 * from the view tree, and the private one hands those slots to the base class in its parameter
 * order. Invalidation, pending checks, the lifecycle owner and executeBindings are all forwarded
 * to the included native-ad binding, so it stays in step with this one.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding of activity_cast_and_mirror: the cast tiles, the mirroring row, the disconnected group,
 * the included native-ad card (item_app_native_ads), the toolbar and the ad frame. No variables.
 */
public class ActivityCastAndMirrorBindingImpl extends ActivityCastAndMirrorBinding  {

    /**
     * Says which included layout fills which slot; it is built once in the static block and shared
     * by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; e.g. R.id.btnCastMusic goes to slot 2,
     * which the private constructor casts to ConstraintLayout as its first view argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included native-ad card, the others the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // For the root at index 0, the item_app_native_ads include sits in slot 1; the three
        // arrays line up by position.
        sIncludes.setIncludes(0,
            new String[] {"item_app_native_ads"},
            new int[] {1},
            new int[] {R.layout.item_app_native_ads});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCastMusic, 2);
        sViewsWithIds.put(R.id.btnCastPhoto, 3);
        sViewsWithIds.put(R.id.btnCastVideo, 4);
        sViewsWithIds.put(R.id.btnCastYoutube, 5);
        sViewsWithIds.put(R.id.btnDisconnected, 6);
        sViewsWithIds.put(R.id.btnMirroring, 7);
        sViewsWithIds.put(R.id.groupDisconnected, 8);
        sViewsWithIds.put(R.id.ivArrowCastMusic, 9);
        sViewsWithIds.put(R.id.ivArrowCastPhoto, 10);
        sViewsWithIds.put(R.id.ivArrowCastVideo, 11);
        sViewsWithIds.put(R.id.ivArrowCastYoutube, 12);
        sViewsWithIds.put(R.id.ivCastMusic, 13);
        sViewsWithIds.put(R.id.ivCastPhoto, 14);
        sViewsWithIds.put(R.id.ivCastVideo, 15);
        sViewsWithIds.put(R.id.ivCastYoutube, 16);
        sViewsWithIds.put(R.id.ivDisconnected, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.tvCastMusic, 19);
        sViewsWithIds.put(R.id.tvCastPhoto, 20);
        sViewsWithIds.put(R.id.tvCastVideo, 21);
        sViewsWithIds.put(R.id.tvCastYoutube, 22);
        sViewsWithIds.put(R.id.tvDisconnected, 23);
        sViewsWithIds.put(R.id.viewAds, 24);
        // Slot 25 is the highest, which is why 26 is passed both to IncludedLayouts and to
        // mapBindings.
        sViewsWithIds.put(R.id.viewDisconnectedBackground, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCastAndMirrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCastAndMirrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as this binding observes no fields; each cast must match
        // the view's type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (ItemAppNativeAdsBinding) bindings[1]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView) bindings[18]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView) bindings[19]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView) bindings[20]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView) bindings[21]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView) bindings[22]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.view.View) bindings[25]
            );
        // Registers the native-ad binding as a child of this one.
        setContainedBinding(this.nativeAdsContainer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super(...) returns, so mDirtyFlags holds all ones until
        // this call sets it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the native-ad card too, so its next pass runs together with this one.
        nativeAdsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; otherwise the answer comes from the included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return nativeAdsContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nativeAdsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pass, so an invalidation arriving during it sets a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions, so the only work is running the native-ad card's pending
        // bindings.
        executeBindingsOn(nativeAdsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
