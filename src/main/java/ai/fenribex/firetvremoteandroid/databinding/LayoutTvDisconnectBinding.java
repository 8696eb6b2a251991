/*
 * Abstract binding for the TV-disconnect layout. It exposes a close icon, a scroll container, two
 * text views, an ad frame and the nested binding of an included native-ads layout.
 * nativeAdsContainer is a binding object rather than a view, so the included layout's own views
 * are reached through it. Instances come from the static inflate overloads, which inflate the
 * layout resource, or from bind, which attaches to an existing view of that layout. The short
 * forms pass the default binding component to the deprecated overloads.
 */
package ai.fenribex.firetvremoteandroid.databinding;

import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW400TextView;
import ai.fenribex.firetvremoteandroid.ui.customviews.textviews.PrSansW700TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTvDisconnectBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icClose;

    @NonNull
    public final ScrollView mainContainer;

    /**
     * Holds the included layout's binding. The concrete subclass registers it as a contained
     * binding and forwards invalidation, pending checks and lifecycle owner to it.
     */
    @NonNull
    public final ItemAppNativeAdsBinding nativeAdsContainer;

    @NonNull
    public final PrSansW700TextView tvDisconnect;

    @NonNull
    public final PrSansW400TextView tvTitle;

    /**
     * A FrameLayout field separate from nativeAdsContainer, which is the included layout's
     * binding.
     */
    @NonNull
    public final FrameLayout viewAds;

    /**
     * _localFieldCount comes from the subclass, which passes 1 to reserve a field for the included
     * binding. All arguments are stored as passed.
     */
    protected LayoutTvDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icClose, ScrollView mainContainer,
            ItemAppNativeAdsBinding nativeAdsContainer, PrSansW700TextView tvDisconnect,
            PrSansW400TextView tvTitle, FrameLayout viewAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.mainContainer = mainContainer;
        this.nativeAdsContainer = nativeAdsContainer;
        this.tvDisconnect = tvDisconnect;
        this.tvTitle = tvTitle;
        this.viewAds = viewAds;
    }

    @NonNull
    public static LayoutTvDisconnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTvDisconnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTvDisconnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflate and bind use the same layout resource id, so both refer to one layout.
        return ViewDataBinding.<LayoutTvDisconnectBinding>inflateInternal(inflater, 2131558604, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutTvDisconnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a container.
        return ViewDataBinding.<LayoutTvDisconnectBinding>inflateInternal(inflater, 2131558604, null, false, component);
    }

    @Deprecated
    public static LayoutTvDisconnectBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of this layout, and the result is cast to this binding
        // type.
        return (LayoutTvDisconnectBinding)bind(component, view, 2131558604);
    }
}
