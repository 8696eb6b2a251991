/*
 * Lists photo albums from PhotoAlbumsViewModel and opens PhotosActivity for the tapped album.
 * Injected managers arrive through the parent class's injection. setupView then loads ads, wires
 * the toolbar buttons and the adapter, and observes three LiveData sources. The view model's album
 * list feeds the adapter, the connected device picks the toolbar icon, and the premium state
 * switches ads and the premium button. The view model and the adapter are each created lazily on
 * first access.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.base.BaseActivity;
import ai.fenribex.firetvremoteandroid.data.FireTVDevice;
import ai.fenribex.firetvremoteandroid.databinding.ActivityAlbumsBinding;
import ai.fenribex.firetvremoteandroid.management.DsPremium;
import ai.fenribex.firetvremoteandroid.object.MediaAlbum;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosActivity;
import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AlbumsAdapter;
import unnamed.AppManager;
import unnamed.BaseListAdapter;
import unnamed.BillingClientManager;
import unnamed.EventTracker;
import unnamed.FireTVManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class PhotoAlbumsActivity extends Hilt_PhotoAlbumsActivity<ActivityAlbumsBinding> {

    /**
     * These fields are public so the injector can assign them; the getters below throw if a field
     * is read before injection.
     */
    public BillingClientManager billingClientManager;
    public FireTVManager fireTVManager;
    public AppManager appManager;
    public AdsManager adsManager;
    /**
     * The adapter is built once, on the first getAlbumsAdapter call, by AlbumsAdapterProvider with
     * an empty list.
     */
    private final Lazy albumsAdapterLazy = LazyKt.lazy(AlbumsAdapterProvider.INSTANCE);
    private final Lazy viewModelLazy;

    public PhotoAlbumsActivity() {
        super(ActivityAlbumsBinding.class);
        Function0 factoryProducer = new FactoryProducer(this);
        // ViewModelLazy defers creation to the first getViewModel call, then asks a
        // ViewModelProvider built from StoreProducer, FactoryProducer and ExtrasProducer, so the
        // instance is kept in this activity's ViewModelStore.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PhotoAlbumsViewModel.class), new StoreProducer(this), factoryProducer,
                new ExtrasProducer(null, this));
    }

    private final AlbumsAdapter getAlbumsAdapter() {
        return (AlbumsAdapter) albumsAdapterLazy.getValue();
    }

    private final PhotoAlbumsViewModel getViewModel() {
        return (PhotoAlbumsViewModel) viewModelLazy.getValue();
    }

    /**
     * Each getter returns its injected field or throws UninitializedPropertyAccessException naming
     * the field; the return null after it is never reached.
     */
    public final AdsManager getAdsManager() {
        AdsManager adsManager = this.adsManager;
        if (adsManager != null) return adsManager;
        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
        return null;
    }

    public final AppManager getAppManager() {
        AppManager appManager = this.appManager;
        if (appManager != null) return appManager;
        Intrinsics.throwUninitializedPropertyAccessException("appManager");
        return null;
    }

    public final BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) return billingClientManager;
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        return null;
    }

    public final FireTVManager getFireTVManager() {
        FireTVManager fireTVManager = this.fireTVManager;
        if (fireTVManager != null) return fireTVManager;
        Intrinsics.throwUninitializedPropertyAccessException("fireTVManager");
        return null;
    }

    @Override
    public void setupView(Bundle bundle) {
        ActivityAlbumsBinding binding = getViewbinding();
        // Set first because the album observer below only registers when the binding has a
        // lifecycle owner.
        binding.setLifecycleOwner(this);
        AdsManager adsManager = getAdsManager();
        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "this@PhotoAlbumsActivity.packageName");
        FrameLayout viewAds = binding.viewAds;
        Intrinsics.checkNotNullExpressionValue(viewAds, "viewAds");
        // The banner loads whatever the premium state is; onPremiumChanged later clears viewAds
        // for premium users.
        adsManager.loadBannerAd(packageName, viewAds);
        // The interstitial uses AppManager's stored premium flag, which onPremiumChanged updates
        // once billing reports.
        if (!getAppManager().isPremium()) {
            getAdsManager().showInterstitialAd(this, "screen_switch");
        }
        ToolbarView toolbar = binding.toolbar;
        String string = getString(R.string.photo_album_screen_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.photo_album_screen_title)");
        toolbar.setTextContent(string);
        // Each toolbar handler is a Function0 returning Unit; the left button simply finishes this
        // activity.
        final class LeftButtonClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
            public final void handleClick() {
                PhotoAlbumsActivity.this.finish();
            }
            LeftButtonClick() {
                super(0);
            }
        }
        toolbar.setOnLeftButtonClicked(new LeftButtonClick());
        final class FirstRightClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
            public final void handleClick() {
                // The first right button opens the device connection dialog through
                // requestRefresh.
                requestRefresh(PhotoAlbumsActivity.this);
            }
            FirstRightClick() {
                super(0);
            }
        }
        toolbar.setOnFirstRightClicked(new FirstRightClick());
        final class SecondRightClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
            public final void handleClick() {
                // Records a DsPremium event before opening the premium screen with the key
                // limit_cast_photo.
                EventTracker.track(new DsPremium());
                PhotoAlbumsActivity.this.showPremiumScreen("limit_cast_photo");
            }
            SecondRightClick() {
                super(0);
            }
        }
        toolbar.setOnSecondRightClicked(new SecondRightClick());
        BaseListAdapter albumsAdapter = getAlbumsAdapter();
        // The adapter is attached before its click listener and before any list arrives, so it
        // starts empty.
        binding.rvAlbums.setAdapter(albumsAdapter);
        final class AlbumClick extends Lambda implements Function2 {
            /**
             * Opens PhotosActivity with the tapped album's name under EXTRA_ALBUM_NAME, the only
             * data handed over.
             */
            public final void onAlbumClicked(int i, MediaAlbum item) {
                Intrinsics.checkNotNullParameter(item, "item");
                Intent intent = new Intent(PhotoAlbumsActivity.this, PhotosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ALBUM_NAME", item.getName());
                intent.putExtras(bundle);
                PhotoAlbumsActivity.this.startActivity(intent);
            }
            @Override
            public Object invoke(Object o, Object o1) {
                // Unboxes the adapter's position and casts the item, so the adapter must pass a
                // Number and a MediaAlbum or this throws ClassCastException.
                onAlbumClicked(((Number) o).intValue(), (MediaAlbum) o1);
                return Unit.INSTANCE;
            }
            AlbumClick() {
                super(2);
            }
        }
        albumsAdapter.setOnItemClickListener(new AlbumClick());
        LifecycleOwner lifecycleOwner = binding.getLifecycleOwner();
        if (lifecycleOwner != null) {
            PhotoAlbumsActivity activity = this;
            getViewModel().getAlbumListLiveData().observe(lifecycleOwner, list -> updateAlbums(activity, list));
        }
        PhotoAlbumsActivity activity = this;
        // Both observers use this activity as owner, so they stop when it is destroyed. LiveData
        // also delivers its current value on start, so the icon and premium state are applied at
        // once if already known.
        getFireTVManager().getConnectedDevice().observe(this, device -> updateToolbarIcon(activity, device));
        getBillingClientManager().getPremiumLiveData().observe(this, isPremium -> onPremiumChanged(activity, isPremium));
        // Requested after the album observer is registered, so any value the view model posts to
        // its album list arrives at an observer already in place.
        getViewModel().getAlbumList();
    }

    /**
     * Passes each emitted list straight to the adapter's submitList.
     */
    private static final void updateAlbums(PhotoAlbumsActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseListAdapter albumsAdapter = activity.getAlbumsAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "newList");
        albumsAdapter.submitList(list);
    }

    /**
     * Picks one of two icon resources for the second toolbar button: the first when a device is
     * connected, the second when the value is null.
     */
    private static final void updateToolbarIcon(PhotoAlbumsActivity activity, FireTVDevice device) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ActivityAlbumsBinding) activity.getViewbinding()).toolbar.setSecondButtonIcon(device != null ? 2131231241 : 2131231242);
    }

    public static final void requestRefresh(PhotoAlbumsActivity activity) {
        activity.showDeviceConnectionDialog();
    }

    /**
     * Ads stay on only for a non-premium user while AdsConfig.SHOW_ADS is true. For example,
     * premium false with SHOW_ADS true enables ads, while a premium user, or SHOW_ADS false,
     * disables them.
     */
    private static final void onPremiumChanged(PhotoAlbumsActivity activity, Boolean isPremium) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AdsManager adsManager = activity.getAdsManager();
        boolean shouldShowAds;
        if (!isPremium) {
            Boolean showAds = AdsConfig.SHOW_ADS;
            Intrinsics.checkNotNullExpressionValue(showAds, "SHOW_ADS");
            if (showAds) {
                shouldShowAds = true;
            } else {
                shouldShowAds = false;
            }
        } else {
            shouldShowAds = false;
        }
        adsManager.setAdsEnabled(shouldShowAds);
        Intrinsics.checkNotNullExpressionValue(isPremium, "isPremiumUser");
        // Only premium users have the banner views removed; the button visibility and the
        // AppManager flag below follow the value both ways.
        if (isPremium) {
            ((ActivityAlbumsBinding) activity.getViewbinding()).viewAds.removeAllViews();
        }
        ((ActivityAlbumsBinding) activity.getViewbinding()).toolbar.setSecondRightVisible(!isPremium);
        // Keeps AppManager in step with billing, so its isPremium, read by setupView before
        // showing an interstitial, matches this value.
        activity.getAppManager().setPremium(isPremium);
    }

    /**
     * A single shared instance is enough since it holds no state; each call still returns a fresh
     * AlbumsAdapter over a new empty list.
     */
    static final class AlbumsAdapterProvider extends Lambda<AlbumsAdapter> implements Function0<AlbumsAdapter> {
        public static final AlbumsAdapterProvider INSTANCE;
        @Override
        public final AlbumsAdapter invoke() {
            return new AlbumsAdapter(new ArrayList<>());
        }
        AlbumsAdapterProvider() {
            super(0);
        }
        static {
            INSTANCE = new AlbumsAdapterProvider();
        }
    }

    static final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final ComponentActivity activity;
        @Override
        public final CreationExtras invoke() {
            Function0 producer = extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            extras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
            return extras;
        }
        public ExtrasProducer(Function0 function0, ComponentActivity activity) {
            super(0);
            this.extrasProducer = function0;
            this.activity = activity;
        }
    }

    static final class FactoryProducer extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;
        @Override
        public final ViewModelProvider.Factory invoke() {
            // Returns the Hilt-wrapped factory from the parent class's
            // getDefaultViewModelProviderFactory override, so PhotoAlbumsViewModel is built
            // through Hilt.
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
        public FactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    static final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final ComponentActivity activity;
        @Override
        public final ViewModelStore invoke() {
            // Storing the view model in the activity's ViewModelStore keeps it across
            // configuration changes of this activity.
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
        public StoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
