/*
 * Maps the inflated views into the inherited fields and tracks changed inputs in a bit mask, then
 * pushes the view model's data into the cast button. setViewModel and the two observable-field
 * callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings later copies and
 * clears the mask, re-reads getQualityMap and getPremiumFlag from the current view model, and
 * moves its listeners to those fields. It then hands their current values to
 * CastButtonBinder.bind. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;
import ai.fenribex.firetvremoteandroid.ui.customviews.YoutubeWebView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.connectsdk.R;

import unnamed.CastButtonBinder;
import unnamed.YoutubeStreamInfo;

public class ActivityYoutubeCastBindingImpl extends ActivityYoutubeCastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 2 to 13 are found by id, while slot
        // 0 (the root) and slot 1 (castBtn) are not in this table. A new id-only view needs a new
        // entry here and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131363076, 3);
        sViewsWithIds.put(2131363544, 4);
        sViewsWithIds.put(2131362765, 5);
        sViewsWithIds.put(2131362051, 6);
        sViewsWithIds.put(2131362055, 7);
        sViewsWithIds.put(2131362054, 8);
        sViewsWithIds.put(2131362053, 9);
        sViewsWithIds.put(2131362052, 10);
        sViewsWithIds.put(2131363038, 11);
        sViewsWithIds.put(2131362003, 12);
        sViewsWithIds.put(2131361883, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityYoutubeCastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must exceed the highest slot used, 13, or the array is too short for the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityYoutubeCastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching updateRegistration ids 0 and 1 and the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (Space) bindings[11]
            , (SwipeRefreshLayout) bindings[3]
            , (ToolbarView) bindings[2]
            , (YoutubeWebView) bindings[4]
            );
        // castBtn and the root are located outside the id table; their tags are reset to null once
        // the fields hold them.
        this.castBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first pass clears the 0xf check and calls CastButtonBinder.bind
        // even without a view model, passing null for both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings reacts to any bit in 0xf and
                // re-reads every input anyway.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1, the view model, is known; any other id returns false and changes
        // nothing. A non-null value of the wrong type throws ClassCastException at this cast.
        if (1 == variableId) {
            setViewModel((ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 records that the view model instance itself changed, so the next pass reads
            // its fields from the new instance. notifyPropertyChanged(1) then tells listeners
            // about the bindable property.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the quality map field and 1
        // for the premium flag field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapYoutubeData((androidx.databinding.ObservableField<java.util.HashMap<java.lang.Integer, YoutubeStreamInfo>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHome((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapYoutubeData(androidx.databinding.ObservableField<java.util.HashMap<java.lang.Integer, YoutubeStreamInfo>> ViewModelMapYoutubeData, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports, sets bit 0x1. Other
        // ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHome(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHome, int fieldId) {
        // Same rule as the map field, but with bit 0x2 for the flag field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes flagged during this pass land in a
            // fresh mask and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.HashMap<java.lang.Integer, YoutubeStreamInfo> viewModelMapYoutubeDataGet = null;
        androidx.databinding.ObservableField<java.util.HashMap<java.lang.Integer, YoutubeStreamInfo>> viewModelMapYoutubeData = null;
        ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsHomeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHome = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null view model both fields stay null, and the updateRegistration calls
                // below drop any listeners on the old fields. CastButtonBinder then receives null
                // for both values.
                if (viewModel != null) {
                    // read viewModel.mapYoutubeData
                    viewModelMapYoutubeData = viewModel.getQualityMap();
                    // read viewModel.isHome
                    viewModelIsHome = viewModel.getPremiumFlag();
                }
                // Re-registering on every pass moves the listeners to the current view model's
                // fields, so after a swap the previous view model's fields no longer trigger
                // rebinds.
                updateRegistration(0, viewModelMapYoutubeData);
                updateRegistration(1, viewModelIsHome);


                if (viewModelMapYoutubeData != null) {
                    // read viewModel.mapYoutubeData.get()
                    viewModelMapYoutubeDataGet = viewModelMapYoutubeData.get();
                }
                if (viewModelIsHome != null) {
                    // read viewModel.isHome.get()
                    viewModelIsHomeGet = viewModelIsHome.get();
                }
        }
        // Example: if only the flag field changed, dirtyFlags is 0x2, and 0x2 & 0xf is nonzero, so
        // the button is rebound with both the map and the flag read fresh.
        if ((dirtyFlags & 0xfL) != 0) {

            CastButtonBinder.bind(this.castBtn, viewModelMapYoutubeDataGet, viewModelIsHomeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapYoutubeData
        flag 1 (0x2L): viewModel.isHome
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
