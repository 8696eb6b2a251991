package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout-xxhdpi/activity_main.
 */
public class ActivityMainBindingXxhdpiImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewAds, 2);
        sViewsWithIds.put(R.id.viewSwitch, 3);
        sViewsWithIds.put(R.id.viewNavigator, 4);
        sViewsWithIds.put(R.id.viewTrackPad, 5);
        sViewsWithIds.put(R.id.btnFuncBack, 6);
        sViewsWithIds.put(R.id.btnFuncHome, 7);
        sViewsWithIds.put(R.id.btnFuncOption, 8);
        sViewsWithIds.put(R.id.btnFuncPrevious, 9);
        sViewsWithIds.put(R.id.btnFuncPlay, 10);
        sViewsWithIds.put(R.id.btnFuncNext, 11);
        sViewsWithIds.put(R.id.btnFuncKeyboard, 12);
        sViewsWithIds.put(R.id.btnFuncCast, 13);
        sViewsWithIds.put(R.id.btnFuncApps, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingXxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingXxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[14]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[6]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[13]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[7]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[12]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[11]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[8]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[10]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW500TextView) bindings[9]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.NavigatorView) bindings[4]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.SwitchView) bindings[3]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.TrackPadView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
