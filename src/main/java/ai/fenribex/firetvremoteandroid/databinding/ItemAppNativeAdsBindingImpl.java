/*
 * Maps the inflated ad layout's views into the typed fields of ItemAppNativeAdsBinding and keeps
 * one dirty-flag word that the data-binding runtime checks and clears. The constructor fills an
 * array from the id table, passes the casts to the superclass, tags the root and marks the binding
 * dirty. executeBindings then only clears the flag, because no expression writes to any view.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_app_native_ads: the root is the NativeAdView, the asset views fill slots 1 to 7.
 * No variables.
 */
public class ItemAppNativeAdsBindingImpl extends ItemAppNativeAdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is that view's index in the array mapBindings returns; index 0 is kept for
        // the root.
        sViewsWithIds.put(R.id.cvImage, 1);
        sViewsWithIds.put(R.id.ivContent, 2);
        sViewsWithIds.put(R.id.ivSubContent, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvSubContent, 5);
        sViewsWithIds.put(R.id.cvCta, 6);
        sViewsWithIds.put(R.id.tvCta, 7);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemAppNativeAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed: the root plus the seven ids above. A smaller count would leave
        // the higher indices out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAppNativeAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order, so cvCta from
        // slot 6 is passed first. Each cast must match the view type held at its slot. The 0 means
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (CardView) bindings[1]
            , (MediaView) bindings[2]
            , (ShapeableImageView) bindings[3]
            , (PrSansW700TextView) bindings[4]
            , (PrSansW700TextView) bindings[7]
            , (PrSansW400TextView) bindings[5]
            , (NativeAdView) bindings[0]
            );
        this.viewNativeAds.setTag(null);
        setRootTag(root);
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
        // True while any flag is set. Once executeBindings has run the word reads 0 and this
        // returns false.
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
        // No fields are observed, so the switch has no cases and no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
