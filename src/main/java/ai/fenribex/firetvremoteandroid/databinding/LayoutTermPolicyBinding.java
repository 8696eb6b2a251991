/*
 * Abstract binding for the terms-and-policy layout. It holds seven view references: a divider, two
 * RippleView wrappers and four text views, which the concrete subclass supplies once through the
 * protected constructor. The static inflate overloads build the view tree from the layout resource
 * and return its binding, and bind attaches a binding to a view already inflated from that layout.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated ones.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

public abstract class LayoutTermPolicyBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RippleView rvPrivacyTextView;

    @NonNull
    public final RippleView rvTermCondition;

    @NonNull
    public final PrSansW700TextView terms;

    @NonNull
    public final PrSansW700TextView txtPrivacyPolicy;

    @NonNull
    public final PrSansW700TextView txtTermAndCondition;

    @NonNull
    public final PrSansW400TextView txtTermContent;

    /**
     * Arguments are stored exactly as passed and nothing is looked up here, so the caller must
     * supply the views in this parameter order.
     */
    protected LayoutTermPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, RippleView rvPrivacyTextView, RippleView rvTermCondition,
            PrSansW700TextView terms, PrSansW700TextView txtPrivacyPolicy,
            PrSansW700TextView txtTermAndCondition, PrSansW400TextView txtTermContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rvPrivacyTextView = rvPrivacyTextView;
        this.rvTermCondition = rvTermCondition;
        this.terms = terms;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtTermAndCondition = txtTermAndCondition;
        this.txtTermContent = txtTermContent;
    }

    @NonNull
    public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTermPolicyBinding bind(@NonNull View view) {
        // view must be the root of a view tree inflated from this same layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same layout resource id appears in all three entry points, so the inflate and bind
        // paths stay on one layout.
        return ViewDataBinding.<LayoutTermPolicyBinding>inflateInternal(inflater, 2131558603, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attachment, so the caller is responsible for adding
        // the returned root to a container.
        return ViewDataBinding.<LayoutTermPolicyBinding>inflateInternal(inflater, 2131558603, null, false, component);
    }

    @Deprecated
    public static LayoutTermPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup result is cast to this binding type.
        return (LayoutTermPolicyBinding)bind(component, view, 2131558603);
    }
}
