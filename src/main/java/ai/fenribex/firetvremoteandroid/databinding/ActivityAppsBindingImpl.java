/*
 * Concrete ActivityAppsBinding that looks up its twelve child views once through a thirteen-slot
 * array and keeps a dirty flag, with no variables or observable fields to bind. The private
 * constructor spreads slots 1 to 12 into the parent's fields and keeps slot 0, the root
 * ConstraintLayout, for itself. invalidateAll sets the flag and requests a rebind, executeBindings
 * just clears it, and hasPendingBindings reports whether it is non-zero.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.connectsdk.R;

public class ActivityAppsBindingImpl extends ActivityAppsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.toolbar comes from the com.connectsdk R class, while the other keys are literal
        // numbers. A key that matches no view in the inflated layout leaves its slot null, and the
        // parent then receives null for a field marked non-null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131363519, 2);
        sViewsWithIds.put(2131362969, 3);
        sViewsWithIds.put(2131362419, 4);
        sViewsWithIds.put(2131363517, 5);
        sViewsWithIds.put(2131362530, 6);
        sViewsWithIds.put(2131362416, 7);
        sViewsWithIds.put(2131363509, 8);
        sViewsWithIds.put(2131362525, 9);
        sViewsWithIds.put(2131363467, 10);
        sViewsWithIds.put(2131362022, 11);
        sViewsWithIds.put(2131363507, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pair with fields as follows: 11 btnDisconnected, 7 groupDisconnected, 4
        // groupNoAppsFound, 9 ivDisconnected, 6 ivNoAppsFound, 3 rvApps, 1 toolbar, 10
        // tvDisconnected, 12 viewAds, 8 viewDisconnectedBackground, 5 viewNoAppsFoundsBackground
        // and 2 viewSearch. Mixing up two slots of the same type, such as 5 and 8, compiles but
        // wires the wrong view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView) bindings[1]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (ai.fenribex.firetvremoteandroid.ui.customviews.SearchView) bindings[2]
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
