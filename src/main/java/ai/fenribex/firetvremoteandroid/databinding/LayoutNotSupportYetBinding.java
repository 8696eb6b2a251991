/*
 * Abstract binding for the not-supported layout, exposing its four views as public final fields
 * that the subclass constructor fills. Callers get an instance from inflate, which inflates the
 * layout resource and returns its binding, or from bind, which attaches to a view already inflated
 * from that layout. The short overloads fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that take a component explicitly.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutNotSupportYetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icClose;

    @NonNull
    public final LottieAnimationView ivContent;

    @NonNull
    public final PrSansW700TextView tvContent;

    @NonNull
    public final PrSansW400TextView tvSubContent;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track, and the concrete
     * subclass passes 0. The four views are stored as given, so they must arrive in this parameter
     * order.
     */
    protected LayoutNotSupportYetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView icClose, LottieAnimationView ivContent,
            PrSansW700TextView tvContent, PrSansW400TextView tvSubContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.ivContent = ivContent;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
    }

    @NonNull
    public static LayoutNotSupportYetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules. With true, the new tree is added to root.
        // With false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNotSupportYetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNotSupportYetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNotSupportYetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflate and bind use the same layout resource id, so they refer to the same layout.
        return ViewDataBinding.<LayoutNotSupportYetBinding>inflateInternal(inflater, 2131558602, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutNotSupportYetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the root view gets no container layout params until the caller
        // adds it somewhere.
        return ViewDataBinding.<LayoutNotSupportYetBinding>inflateInternal(inflater, 2131558602, null, false, component);
    }

    @Deprecated
    public static LayoutNotSupportYetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of this layout, and the result is cast to this
        // binding type.
        return (LayoutNotSupportYetBinding)bind(component, view, 2131558602);
    }
}
