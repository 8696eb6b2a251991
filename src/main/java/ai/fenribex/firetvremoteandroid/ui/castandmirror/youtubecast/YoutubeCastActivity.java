/*
 * Shows the mobile YouTube site in a WebView, watches the resources it loads for video URLs,
 * extracts that video's stream URLs and metadata, and stores them by quality in YoutubeViewModel.
 * setupView builds the screen in order: binding and banner ad, toolbar actions, the web view and
 * its clients, click listeners, and last the observers of the connected device and premium status.
 * Pressing back, or a history update to a URL that does not contain the stored video page URL,
 * resets the stream state and slides the quality menu closed. Injected managers are read through
 * getters that throw if injection has not happened yet.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;
import ai.fenribex.firetvremoteandroid.data.FireTVDevice;
import ai.fenribex.firetvremoteandroid.databinding.ActivityYoutubeCastBinding;
import ai.fenribex.firetvremoteandroid.management.DsPremium;
import ai.fenribex.firetvremoteandroid.ui.customviews.YoutubeWebView;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelLazy;

import java.util.HashMap;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AnalyticsManager;
import unnamed.AppManager;
import unnamed.AppUtils;
import unnamed.BillingClientManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventTracker;
import unnamed.FireTVManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.ListUtilsKt;
import unnamed.MediaQueryKt;
import unnamed.MultiViewVisibility;
import unnamed.Quality;
import unnamed.QualityUtils;
import kotlin.jvm.internal.Reflection;
import unnamed.QuotaManager;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.VideoMeta;
import unnamed.YouTubeExtractor;
import unnamed.YoutubeStreamInfo;
import unnamed.YtFile;

@AndroidEntryPoint
public final class YoutubeCastActivity extends Hilt_YoutubeCastActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Creates YoutubeViewModel on the first getViewModel call, not in the constructor, and every
     * later call returns that same object.
     */
    private final Lazy viewModelLazy;

    @Inject
    public FireTVManager fireTVManager;

    @Inject
    public AppManager appManager;

    @Inject
    public AdsManager adsManager;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public QuotaManager remoteConfigManager;

    @Inject
    public BillingClientManager billingClientManager;

    /**
     * Quality buttons grouped for slide toggling; it stays null until the end of setupWebView, so
     * dismissMenuView checks it for null before use.
     */
    private MultiViewVisibility menuViews;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Hands the binding class to the base activity and wires the view model lazy from three
     * providers; CreationExtrasProvider gets a null producer, so the activity's default extras are
     * used.
     */
    public YoutubeCastActivity() {
        super(ActivityYoutubeCastBinding.class);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(YoutubeViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProvider,
                new CreationExtrasProvider(null, this)
        );
    }

    /**
     * Runs on back press and on navigation away from the extracted video: empties the view model's
     * URL, stream map and metadata, then closes the quality menu if it is showing.
     */
    private final void clearStreamState() {
        getViewModel().reset();
        dismissMenuView();
    }

    /**
     * Calls toggleWithSlide only when menuViews exists and its first view is visible; with
     * menuViews still null or that view hidden, nothing happens.
     */
    private final void dismissMenuView() {
        MultiViewVisibility current = this.menuViews;
        boolean isVisible = false;
        if (current != null && ViewExtensionsKt.isFirstViewVisible(current)) {
            isVisible = true;
        }
        if (isVisible) {
            MultiViewVisibility menu = this.menuViews;
            if (menu != null) {
                View root = ((ActivityYoutubeCastBinding) getViewbinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "viewbinding.root");
                ViewExtensionsKt.toggleWithSlide(menu, root);
            }
        }
    }

    /**
     * Starts a YouTubeExtractor on the detected video URL; results arrive in onExtractionComplete,
     * and a null or empty file array leaves the view model unchanged.
     */
    private final void fetchStreamInfo(String pageUrl) {
        new YouTubeExtractor(this) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> array, VideoMeta meta) {
                String fallbackUrl;
                if (array != null && array.size() != 0) {
                    // A live stream yields a one-entry map under the C_LIVE key, holding the DASH
                    // manifest URL with MIME type application/dash+xml; the quality icons are not
                    // touched in this branch.
                    if (ListUtilsKt.orFalse(meta != null ? Boolean.valueOf(meta.isLiveStream()) : null)) {
                        HashMap<Integer, YoutubeStreamInfo> map = new HashMap<>();
                        map.put(Quality.C_LIVE.getKey(), new YoutubeStreamInfo(ListUtilsKt.orEmpty(meta != null ? meta.getDashManifestUrl() : null), "application/dash+xml"));
                        YoutubeCastActivity.this.getViewModel().getQualityMap().set(map);
                    } else {
                        // Otherwise the quality key saved in AppManager guides both calls:
                        // getAvailableQualities supplies the ids that set the five icons (a null
                        // result leaves them as they were), and getStreamMap builds the map stored
                        // in the view model.
                        int id = YoutubeCastActivity.this.getAppManager().getQuality().getKey();
                        List<Integer> qualities = QualityUtils.getAvailableQualities(array, id);
                        if (qualities != null) {
                            updateQualityButtons(qualities);
                        }
                        YoutubeCastActivity.this.getViewModel().getQualityMap().set(QualityUtils.getStreamMap(array, id));
                    }
                    // Metadata and page URL are written only when the array is non-empty, so a
                    // failed extraction keeps the previous state; the page URL stored here is what
                    // doUpdateVisitedHistory later tests navigations against, and with a null meta
                    // orEmpty is given null.
                    YoutubeCastActivity.this.getViewModel().getStreamInfo().setValue(meta);
                    if (meta != null) {
                        fallbackUrl = meta.getPageUrl();
                    } else {
                        fallbackUrl = null;
                    }
                    YoutubeCastActivity.this.getViewModel().getCurrentUrl().set(ListUtilsKt.orEmpty(fallbackUrl));
                }
            }
        }.extract(pageUrl);
    }

    /**
     * Sets each of the five quality icons from whether its Quality id appears in the list, passing
     * each view its own pair of icon resources; the list is the one getAvailableQualities
     * returned.
     */
    private final void updateQualityButtons(List<Integer> qualities) {
        AppCompatImageView appCompatImageView = ((ActivityYoutubeCastBinding) getViewbinding()).cast240;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "viewbinding.cast240");
        ViewExtensionsKt.setToggleIcon(appCompatImageView, qualities.contains(Quality.C_240.getId()), 2131231202, 2131231201);
        AppCompatImageView appCompatImageView2 = ((ActivityYoutubeCastBinding) getViewbinding()).cast360;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "viewbinding.cast360");
        ViewExtensionsKt.setToggleIcon(appCompatImageView2, qualities.contains(Quality.C_360.getId()), 2131231204, 2131231203);
        AppCompatImageView appCompatImageView3 = ((ActivityYoutubeCastBinding) getViewbinding()).cast480;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "viewbinding.cast480");
        ViewExtensionsKt.setToggleIcon(appCompatImageView3, qualities.contains(Quality.C_480.getId()), 2131231206, 2131231205);
        AppCompatImageView appCompatImageView4 = ((ActivityYoutubeCastBinding) getViewbinding()).cast720;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "viewbinding.cast720");
        ViewExtensionsKt.setToggleIcon(appCompatImageView4, qualities.contains(Quality.C_720.getId()), 2131231208, 2131231207);
        AppCompatImageView appCompatImageView5 = ((ActivityYoutubeCastBinding) getViewbinding()).cast1080;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "viewbinding.cast1080");
        ViewExtensionsKt.setToggleIcon(appCompatImageView5, qualities.contains(Quality.C_1080.getId()), 2131231200, 2131231199);
    }

    /**
     * Loads a banner into adView for this package; onPremiumChanged later empties that same
     * container for premium users.
     */
    private final void initAds() {
        AdsManager adsManager = getAdsManager();
        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "this.packageName");
        LinearLayout linearLayout = ((ActivityYoutubeCastBinding) getViewbinding()).adView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewbinding.adView");
        adsManager.loadBannerAd(packageName, linearLayout);
    }

    /**
     * Wires the five quality buttons, the cast button and pull-to-refresh, which reloads the web
     * view, and observes pauseState with this activity as lifecycle owner, so the observer is
     * removed when the activity is destroyed.
     */
    private void bindClickListeners() {
        ((ActivityYoutubeCastBinding) getViewbinding()).castBtn.setOnClickListener(view -> onCastButtonClick(this, view));
        ((ActivityYoutubeCastBinding) getViewbinding()).cast240.setOnClickListener(view -> onQuality240Click(this, view));
        ((ActivityYoutubeCastBinding) getViewbinding()).cast360.setOnClickListener(view -> onQuality360Click(this, view));
        ((ActivityYoutubeCastBinding) getViewbinding()).cast480.setOnClickListener(view -> onQuality480Click(this, view));
        ((ActivityYoutubeCastBinding) getViewbinding()).cast720.setOnClickListener(view -> onQuality720Click(this, view));
        ((ActivityYoutubeCastBinding) getViewbinding()).cast1080.setOnClickListener(view -> onQuality1080Click(this, view));
        ((ActivityYoutubeCastBinding) getViewbinding()).swipeRefreshYoutube.setOnRefreshListener(() -> reloadWebView(this));
        getViewModel().getPauseState().observe(this, isPause -> onPauseChanged(this, isPause));
    }

    private static final void reloadWebView(final YoutubeCastActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ActivityYoutubeCastBinding) this$0.getViewbinding()).youtubeWebView.reload();
    }

    /**
     * Only a true value calls clickPlayPause; false, including the view model's initial value,
     * does nothing, and a null value fails the not-null check.
     */
    private static final void onPauseChanged(final YoutubeCastActivity this$0, Boolean isPause) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isPause, "isPause");
        if (isPause) {
            YoutubeWebView youtubeWebView = ((ActivityYoutubeCastBinding) this$0.getViewbinding()).youtubeWebView;
            Intrinsics.checkNotNullExpressionValue(youtubeWebView, "viewbinding.youtubeWebView");
            ViewExtensionsKt.clickPlayPause(youtubeWebView);
        }
    }

    /**
     * The cast button does not start a cast; it shows the same dialog that setupView already shows
     * on start.
     */
    private static final void onCastButtonClick(final YoutubeCastActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showNotSupportedDialog();
    }

    private static final void onQuality240Click(final YoutubeCastActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onQualitySelected(Quality.C_240);
    }

    private static final void onQuality360Click(final YoutubeCastActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onQualitySelected(Quality.C_360);
    }

    private static final void onQuality480Click(final YoutubeCastActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onQualitySelected(Quality.C_480);
    }

    private static final void onQuality720Click(final YoutubeCastActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onQualitySelected(Quality.C_720);
    }

    private static final void onQuality1080Click(final YoutubeCastActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onQualitySelected(Quality.C_1080);
    }

    /**
     * Gives the web view the view model and the menu container, enables JavaScript with cache mode
     * 2 (WebSettings.LOAD_NO_CACHE) and automatic window opening, installs the navigation and
     * chrome clients, loads the mobile YouTube home page, and builds menuViews last.
     */
    private final void setupWebView() {
        ((ActivityYoutubeCastBinding) getViewbinding()).youtubeWebView.setViewModel(getViewModel());
        YoutubeWebView youtubeWebView = ((ActivityYoutubeCastBinding) getViewbinding()).youtubeWebView;
        LinearLayout linearLayout = ((ActivityYoutubeCastBinding) getViewbinding()).menuCastView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewbinding.menuCastView");
        youtubeWebView.setMenuView(linearLayout);
        WebSettings settings = ((ActivityYoutubeCastBinding) getViewbinding()).youtubeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(2);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        youtubeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // If the stored page URL is P, an update to P followed by more query text keeps
                // the state, while any URL not containing P resets it; the match is
                // case-sensitive, and while the stored URL is empty every update resets.
                String originUrl = ListUtilsKt.orEmpty((String) YoutubeCastActivity.this.getViewModel().getCurrentUrl().get());
                boolean comparableEnvUrl = false;
                if (originUrl.length() > 0) {
                    boolean isEqual2 = false;
                    if (ListUtilsKt.orFalse(url != null ? Boolean.valueOf(StringsKt.contains(url, originUrl, false)) : null)) {
                        isEqual2 = true;
                    }
                    if (isEqual2) {
                        comparableEnvUrl = true;
                    }
                }
                // Leaving the page of the extracted video drops its stream state
                if (!comparableEnvUrl) {
                    YoutubeCastActivity.resetYoutubeState(YoutubeCastActivity.this);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Every loaded resource is checked; for a video URL, getVideoUrl derives the page
                // URL handed to extraction, and an exception while starting it is logged so
                // resource loading carries on.
                if (url != null && ListUtilsKt.orFalse(MediaQueryKt.isVideoUrl(url))) {
                    String videoUrl = MediaQueryKt.getVideoUrl(url);
                    try {
                        YoutubeCastActivity.onPageUrlDetected(YoutubeCastActivity.this, videoUrl);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
            }
        });
        youtubeWebView.setWebChromeClient(new WebChromeClient() {
                private Dialog customViewDialog;

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // The refresh spinner shows until progress reaches 100; each time progress
                    // reports exactly 100, the home-tab check is bound again through
                    // bindWebViewOnProgress.
                    boolean isProgressFinished = progress == 100;
                    ((ActivityYoutubeCastBinding) YoutubeCastActivity.this.getViewbinding()).swipeRefreshYoutube.setRefreshing(!isProgressFinished);
                    if (isProgressFinished) {
                        bindWebViewOnProgress(YoutubeCastActivity.this, (ActivityYoutubeCastBinding) YoutubeCastActivity.this.getViewbinding());
                    }
                    super.onProgressChanged(view, progress);
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // Full-screen content from the page goes into a new fullscreen dialog, and
                    // dismissing that dialog tells the WebView through the callback that the
                    // custom view is hidden; with a null view the dialog is created but not shown.
                    this.customViewDialog = new Dialog(YoutubeCastActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    if (view != null) {
                        view.setBackgroundColor(0);
                        Dialog dialog = this.customViewDialog;
                        if (dialog != null) {
                            dialog.setContentView(view);
                        }
                        Dialog dismissDialog = this.customViewDialog;
                        if (dismissDialog != null) {
                            dismissDialog.setOnDismissListener(di -> notifyCallbackHidden(callback, di));
                        }
                        Dialog showDialog = this.customViewDialog;
                        if (showDialog != null) {
                            showDialog.show();
                        }
                    }
                    super.onShowCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    // Dismissing here fires the listener set in onShowCustomView, so the callback
                    // is also notified when the page leaves full screen.
                    Dialog dialog = this.customViewDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    super.onHideCustomView();
                }

                private static final void notifyCallbackHidden(WebChromeClient.CustomViewCallback callback, DialogInterface it) {
                    if (callback != null) {
                        callback.onCustomViewHidden();
                    }
                }
            }
        );
        youtubeWebView.loadUrl("https://m.youtube.com/");
        // Built after the page load starts; until this line runs, dismissMenuView sees null and
        // does nothing.
        this.menuViews = new MultiViewVisibility(
                ((ActivityYoutubeCastBinding) getViewbinding()).cast240,
                ((ActivityYoutubeCastBinding) getViewbinding()).cast360,
                ((ActivityYoutubeCastBinding) getViewbinding()).cast480,
                ((ActivityYoutubeCastBinding) getViewbinding()).cast720,
                ((ActivityYoutubeCastBinding) getViewbinding()).cast1080
        );
    }

    /**
     * A non-null device sets the first icon on the toolbar's second button, and null (no device)
     * sets the other.
     */
    private static final void onDeviceChanged(final YoutubeCastActivity this$0, FireTVDevice device) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ActivityYoutubeCastBinding) this$0.getViewbinding()).toolbar.setSecondButtonIcon(device != null ? 2131231241 : 2131231242);
    }

    /**
     * Ads are enabled only for a non-premium user while AdsConfig.SHOW_ADS is true; a premium user
     * also gets the banner container emptied and the second right toolbar button hidden, and
     * AppManager is given the status either way.
     */
    private static final void onPremiumChanged(final YoutubeCastActivity this$0, Boolean isPremium) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AdsManager adsManager = this$0.getAdsManager();
        boolean showAds = false;
        if (!isPremium) {
            Boolean bool = AdsConfig.SHOW_ADS;
            Intrinsics.checkNotNullExpressionValue(bool, "SHOW_ADS");
            if (bool.booleanValue()) {
                showAds = true;
            }
        }
        adsManager.setAdsEnabled(showAds);
        Intrinsics.checkNotNullExpressionValue(isPremium, "isPremiumUser");
        if (isPremium) {
            ((ActivityYoutubeCastBinding) this$0.getViewbinding()).adView.removeAllViews();
        }
        ((ActivityYoutubeCastBinding) this$0.getViewbinding()).toolbar.setSecondRightVisible(!isPremium);
        this$0.getAppManager().setPremium(isPremium);
    }

    /**
     * Runs after each finished page load: checkHomeTabVisible reports a Boolean that is copied
     * into the view model's premiumFlag.
     */
    private final void bindWebViewState(ActivityYoutubeCastBinding binding) {
        YoutubeWebView youtubeWebView = binding.youtubeWebView;
        Intrinsics.checkNotNullExpressionValue(youtubeWebView, "binding.youtubeWebView");
        ViewExtensionsKt.checkHomeTabVisible(youtubeWebView, isPremium -> onWebViewPremiumChanged(this, isPremium));
    }

    private static final void onWebViewPremiumChanged(final YoutubeCastActivity this$0, Boolean isPremium) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().getPremiumFlag().set(isPremium);
    }

    /**
     * Each manager getter throws the standard uninitialized-property exception if Hilt has not
     * injected the field yet, so the return after that call is never reached.
     */
    public final AdsManager getAdsManager() {
        AdsManager adsManager = this.adsManager;
        if (adsManager != null) {
            return adsManager;
        }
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

    public final FireTVManager getFireTVManager() {
        FireTVManager fireTVManager = this.fireTVManager;
        if (fireTVManager != null) {
            return fireTVManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fireTVManager");
        return null;
    }

    /**
     * The first call creates the view model through viewModelLazy; later calls return the same
     * instance.
     */
    public final YoutubeViewModel getViewModel() {
        return (YoutubeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The binding gets its lifecycle owner and view model before anything else, setupWebView runs
     * before the click listeners, and the device and premium observers are registered last;
     * savedInstanceState is not read.
     */
    @Override
    public void setupView(Bundle savedInstanceState) {
        ActivityYoutubeCastBinding binding = (ActivityYoutubeCastBinding) getViewbinding();
        // Without a lifecycle owner, the binding would not follow LiveData values such as
        // streamInfo into bound views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        initAds();
        // Toolbar callbacks are Function0 objects: each invoke runs its action and returns
        // Unit.INSTANCE.
        final class CloseAction extends Lambda implements Function0 {
                CloseAction() {
                    super(0);
                }

                public final void runAction() {
                    YoutubeCastActivity.this.finish();
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
        }
        binding.toolbar.setOnLeftButtonClicked(new CloseAction());
        final class DeviceAction extends Lambda implements Function0 {
                DeviceAction() {
                    super(0);
                }

                public final void runAction() {
                    onFirstRightClick(YoutubeCastActivity.this);
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
        }
        binding.toolbar.setOnFirstRightClicked(new DeviceAction());
        final class PremiumAction extends Lambda implements Function0 {
                PremiumAction() {
                    super(0);
                }

                public final void runAction() {
                    // The premium event is tracked before the premium screen opens with the
                    // limit_cast_youtube tag.
                    EventTracker.track(new DsPremium());
                    YoutubeCastActivity.this.showPremiumScreen("limit_cast_youtube");
                }

                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }
        }
        binding.toolbar.setOnSecondRightClicked(new PremiumAction());
        setupWebView();
        bindClickListeners();
        // The not-supported dialog opens on every setup, before any button is pressed.
        showNotSupportedDialog();
        // Both observers use this activity as owner, so LiveData delivers the current device and
        // premium values once the activity starts, setting the toolbar icon and the ad state then.
        getFireTVManager().getConnectedDevice().observe(this, device -> onDeviceChanged(this, device));
        getBillingClientManager().getPremiumLiveData().observe(this, isPremium -> onPremiumChanged(this, isPremium));
    }

    /**
     * Stream state is cleared before back navigation is decided, so going back inside the web view
     * also drops the extracted video; the activity closes only when the web view has no history.
     */
    @Override
    public void onBackPressed() {
        clearStreamState();
        if (((ActivityYoutubeCastBinding) getViewbinding()).youtubeWebView.canGoBack()) {
            ((ActivityYoutubeCastBinding) getViewbinding()).youtubeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static entry points that forward to private instance methods, taking the activity as an
     * explicit argument.
     */
    public static final void onFirstRightClick(YoutubeCastActivity youtubeCastActivity) {
        youtubeCastActivity.showDeviceConnectionDialog();
    }

    public static final void bindWebViewOnProgress(YoutubeCastActivity youtubeCastActivity, ActivityYoutubeCastBinding activityYoutubeCastBinding) {
        youtubeCastActivity.bindWebViewState(activityYoutubeCastBinding);
    }

    public static final void onPageUrlDetected(YoutubeCastActivity youtubeCastActivity, String str) {
        youtubeCastActivity.fetchStreamInfo(str);
    }

    public static final void applyQualityOptions(YoutubeCastActivity youtubeCastActivity, List<Integer> list) {
        youtubeCastActivity.updateQualityButtons(list);
    }

    public static final void resetYoutubeState(YoutubeCastActivity youtubeCastActivity) {
        youtubeCastActivity.clearStreamState();
    }

    private final void onQualitySelected(Quality it) {
        return;
    }
}
