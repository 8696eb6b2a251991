/*
 * Shows the TV-disconnect dialog with a banner ad, a native ad and a disconnect button. setupView
 * starts the banner and native ad loads, wires the close and disconnect clicks, and observes the
 * billing manager's premium LiveData. Each premium value toggles ads, hides or reloads the native
 * ad, and records the state in the app manager. The caller supplies the disconnect callback
 * through setDisconnectAction. The three managers must be set before setupView, because their
 * getters throw while a manager is unset.
 */
package ai.fenribex.firetvremoteandroid.ui.common;

import ai.fenribex.firetvremoteandroid.databinding.ItemAppNativeAdsBinding;
import ai.fenribex.firetvremoteandroid.databinding.LayoutTvDisconnectBinding;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.AppUtils;
import unnamed.BillingClientManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class TVDisconnectDialogFragment extends Hilt_TVDisconnectDialogFragment<LayoutTvDisconnectBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Read through the getters below, which throw if a field is still null.
     */
    public AdsManager adsManager;
    public BillingClientManager billingClientManager;
    public AppManager appManager;
    /**
     * Optional; when it is null, the disconnect button only dismisses the dialog.
     */
    private Function0<Unit> disconnectAction;

    public TVDisconnectDialogFragment() {
        // isCancel is true for this dialog, unlike the cast-failed, not-supported and warning
        // dialogs.
        super(true, LayoutTvDisconnectBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        final LayoutTvDisconnectBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        AdsManager adsManager = getAdsManager();
        Context context = getContext();
        // Without a context, the banner is still requested, with an empty package name.
        String packageName = context == null ? null : context.getPackageName();
        if (packageName == null) {
            packageName = "";
        } else {
            Intrinsics.checkNotNullExpressionValue(packageName, "context?.packageName ?: \"\"");
        }
        FrameLayout viewAds = binding.viewAds;
        Intrinsics.checkNotNullExpressionValue(viewAds, "viewAds");
        adsManager.loadBannerAd(packageName, viewAds);
        ViewExtensionsKt.setDebouncedClickListener$default(binding.icClose, false, new DismissAction(), 1, null);
        // The native ad is requested here and again on each non-premium LiveData value, so a
        // non-premium value arriving after setup causes another request.
        loadNativeAd();
        ViewExtensionsKt.setDebouncedClickListener$default(binding.tvDisconnect, false, new DisconnectAction(), 1, null);
        final TVDisconnectDialogFragment fragment = this;
        // The fragment is the lifecycle owner, so updates stop once it is destroyed; the captured
        // binding means every value updates the same views.
        getBillingClientManager().getPremiumLiveData().observe(this, isPremiumUser -> onPremiumStateChanged(fragment, binding, isPremiumUser));
    }

    public final AdsManager getAdsManager() {
        AdsManager adsManager = this.adsManager;
        if (adsManager != null) {
            return adsManager;
        }
        // This call throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
        return null;
    }

    public final AppManager getAppManager() {
        AppManager appManager = this.appManager;
        if (appManager != null) {
            return appManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appManager");
        return null;
    }

    public final BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        return null;
    }

    public final Function0<Unit> getDisconnectAction() {
        return this.disconnectAction;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * No arguments are set; the disconnect callback is passed by setter, so it is not in the
         * arguments bundle.
         */
        public static TVDisconnectDialogFragment newInstance() {
            return new TVDisconnectDialogFragment();
        }
    }

    final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
        public DismissAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }

        public final void dismissDialog() {
            TVDisconnectDialogFragment.this.dismiss();
        }
    }

    final class DisconnectAction extends Lambda<Unit> implements Function0<Unit> {
        public DisconnectAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            disconnectAndDismiss();
            return Unit.INSTANCE;
        }

        /**
         * Runs the caller's callback first, if there is one, then dismisses in either case.
         */
        public final void disconnectAndDismiss() {
            Function0<Unit> disconnectAction = TVDisconnectDialogFragment.this.getDisconnectAction();
            if (disconnectAction != null) {
                disconnectAction.invoke();
            }
            TVDisconnectDialogFragment.this.dismiss();
        }
    }

    private static final void onPremiumStateChanged(TVDisconnectDialogFragment fragment, LayoutTvDisconnectBinding binding, Boolean isPremiumUser) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Ads are enabled only for a non-premium user while SHOW_ADS is true: premium false with
        // SHOW_ADS true gives true, and premium true gives false whatever SHOW_ADS is.
        fragment.getAdsManager().setAdsEnabled(!isPremiumUser.booleanValue() && AdsConfig.SHOW_ADS.booleanValue());
        Intrinsics.checkNotNullExpressionValue(isPremiumUser, "isPremiumUser");
        if (isPremiumUser.booleanValue()) {
            // 8 is View.GONE, so the native ad gives up its space, and the banner container is
            // emptied.
            binding.nativeAdsContainer.viewNativeAds.setVisibility(8);
            binding.viewAds.removeAllViews();
        } else {
            // 0 is View.VISIBLE, and the native ad is requested again for the shown slot.
            binding.nativeAdsContainer.viewNativeAds.setVisibility(0);
            fragment.loadNativeAd();
        }
        // The premium flag goes to the app manager on every emission, after the ad views have
        // changed.
        fragment.getAppManager().setPremium(isPremiumUser.booleanValue());
    }

    private final void loadNativeAd() {
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setAdChoicesPlacement(1).build();
        Intrinsics.checkNotNullExpressionValue(adOptions, "Builder()\n            .s\u2026GHT)\n            .build()");
        // AdsCallback gives the shown and hidden events only the interface's default handling.
        getAdsManager().loadNativeAd("NativeAdsFragment", new AdsCallback(), adOptions, new AdsManager.NativeAdCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // The binding is looked up when the ad arrives, so a view that is gone by then is
                // skipped.
                LayoutTvDisconnectBinding binding = (LayoutTvDisconnectBinding)getBinding();
                if (binding != null) {
                    ItemAppNativeAdsBinding itemAppNativeAdsBinding = binding.nativeAdsContainer;
                    if (itemAppNativeAdsBinding != null) {
                        NativeAdView nativeAdView = itemAppNativeAdsBinding.viewNativeAds;
                        if (nativeAdView != null) {
                            Context context = getContext();
                            // Without a context, the color argument falls back to 0.
                            unnamed.ViewExtensionsKt.populateNativeAdView(nativeAdView, nativeAd, context != null ? ContextCompat.getColor(context, 2131099735) : 0);
                        }
                    }
                }
                // Release the ad if the dialog was detached while it was loading.
                if (isDetached()) {
                    nativeAd.destroy();
                }
            }

            @Override
            public void onError(Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                // Load failures are only logged, under the NATIVEADS tag; the ad slot is left as
                // it was.
                AppUtils.logError(exception.toString(), "NATIVEADS");
            }
        });
    }

    /**
     * Set before the user taps disconnect, so that the button can run it.
     */
    public final void setDisconnectAction(Function0<Unit> function0) {
        this.disconnectAction = function0;
    }
}
