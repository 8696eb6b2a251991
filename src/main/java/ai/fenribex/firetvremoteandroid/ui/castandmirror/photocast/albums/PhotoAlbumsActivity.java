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

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import java.util.List;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AlbumsAdapter;
import unnamed.AppManager;
import unnamed.BaseListAdapter;
import unnamed.BillingClientManager;
import unnamed.EventBusUtils;
import unnamed.FireTVManager;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Reflection;
import unnamed.Unit;

/**
 * Album picker screen: lists albums, opens PhotosActivity for the chosen one, and toggles ads and
 * the premium button on the billing status.
 */
public final class PhotoAlbumsActivity extends Hilt_PhotoAlbumsActivity<ActivityAlbumsBinding> {

    /**
     * Injected fields; each getter below throws if it is read before injection has run.
     */
    public BillingClientManager billingClientManager;
    public FireTVManager fireTVManager;
    public AppManager appManager;
    public AdsManager adsManager;
    /**
     * The adapter is built on first access and then reused for every list update.
     */
    private final Lazy albumsAdapterLazy = LazyKt.lazy(PhotoAlbumsActivity$AlbumsAdapterProvider.INSTANCE);
    private final Lazy viewModelLazy;

    public PhotoAlbumsActivity() {
        super(ActivityAlbumsBinding.class);
        Function0 factoryProducer = new PhotoAlbumsActivity$FactoryProducer(this);
        // The view model is resolved lazily from this activity's store, default factory and
        // default extras, so it survives configuration changes.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PhotoAlbumsViewModel.class), new PhotoAlbumsActivity$StoreProducer(this), factoryProducer,
                new PhotoAlbumsActivity$ExtrasProducer(null, this));
    }

    private final AlbumsAdapter getAlbumsAdapter() {
        return (AlbumsAdapter) albumsAdapterLazy.getValue();
    }

    private final PhotoAlbumsViewModel getViewModel() {
        return (PhotoAlbumsViewModel) viewModelLazy.getValue();
    }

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
    public void setupScreen(Bundle bundle) {
        ActivityAlbumsBinding binding = bind();
        binding.setLifecycleOwner(this);
        AdsManager adsManager = getAdsManager();
        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "this@PhotoAlbumsActivity.packageName");
        FrameLayout viewAds = binding.viewAds;
        Intrinsics.checkNotNullExpressionValue(viewAds, "viewAds");
        // A banner is requested for every user; it is removed later by onPremiumChanged once the
        // status reports premium.
        AdsManager.showBanner(adsManager, packageName, viewAds, null, null, null, 28, null);
        // The interstitial only uses the premium flag cached in AppManager, which may lag behind
        // the billing observer registered below.
        if (!getAppManager().isPremiumUser()) {
            AdsManager.showInterstitial(getAdsManager(), this, "screen_switch", false, null, null, null, 60, null);
        }
        ToolbarView toolbar = binding.toolbar;
        String string = getString(R.string.photo_album_screen_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.photo_album_screen_title)");
        toolbar.setTextContent(string);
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
                // Posts the DsPremium event before opening the paywall, so listeners see it first.
                EventBusUtils.post(new DsPremium());
                BaseActivity.showPaywall(PhotoAlbumsActivity.this, "limit_cast_photo", null, false, 6, null);
            }
            SecondRightClick() {
                super(0);
            }
        }
        toolbar.setOnSecondRightClicked(new SecondRightClick());
        BaseListAdapter albumsAdapter = getAlbumsAdapter();
        binding.rvAlbums.setAdapter(albumsAdapter);
        final class AlbumClick extends Lambda implements Function2 {
            public final void onAlbumClicked(int i, MediaAlbum item) {
                Intrinsics.checkNotNullParameter(item, "item");
                Intent intent = new Intent(PhotoAlbumsActivity.this, PhotosActivity.class);
                Bundle bundle = new Bundle();
                // PhotosActivity receives only the album name, under this key, and must read the
                // same key.
                bundle.putString("EXTRA_ALBUM_NAME", item.getName());
                intent.putExtras(bundle);
                PhotoAlbumsActivity.this.startActivity(intent);
            }
            @Override
            public Object invoke(Object o, Object o1) {
                onAlbumClicked(((Number) o).intValue(), (MediaAlbum) o1);
                return Unit.INSTANCE;
            }
            AlbumClick() {
                super(2);
            }
        }
        albumsAdapter.setOnItemClick(new AlbumClick());
        LifecycleOwner lifecycleOwner = binding.getLifecycleOwner();
        // The albums observer is attached only when the binding has a lifecycle owner; it was set
        // to this activity above.
        if (lifecycleOwner != null) {
            PhotoAlbumsActivity activity = this;
            getViewModel().getAlbums().observe(lifecycleOwner, list -> updateAlbums(activity, list));
        }
        PhotoAlbumsActivity activity = this;
        getFireTVManager().getConnectedDevice().observe(this, device -> updateToolbarIcon(activity, device));
        getBillingClientManager().getPremiumStatus().observe(this, isPremium -> onPremiumChanged(activity, isPremium));
        // Loading starts after the observer is attached, so the first result reaches the adapter.
        getViewModel().loadAlbums();
    }

    private static final void updateAlbums(PhotoAlbumsActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseListAdapter albumsAdapter = activity.getAlbumsAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "newList");
        // Replaces the adapter contents with the emitted list; a null emission fails the check
        // above.
        albumsAdapter.submitList(list);
    }

    private static final void updateToolbarIcon(PhotoAlbumsActivity activity, FireTVDevice device) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ActivityAlbumsBinding) activity.bind()).toolbar.setSecondButtonIcon(device != null ? 2131231241 : 2131231242);
    }

    public static final void requestRefresh(PhotoAlbumsActivity activity) {
        activity.showDeviceConnectionDialog();
    }

    private static final void onPremiumChanged(PhotoAlbumsActivity activity, Boolean isPremium) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AdsManager adsManager = activity.getAdsManager();
        boolean shouldShowAds;
        // Ads stay enabled only for non-premium users when AdsConfig.SHOW_ADS is true.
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
        // Unboxing a null status fails here, after ads were already toggled above.
        Intrinsics.checkNotNullExpressionValue(isPremium, "isPremiumUser");
        if (isPremium) {
            ((ActivityAlbumsBinding) activity.bind()).viewAds.removeAllViews();
        }
        ((ActivityAlbumsBinding) activity.bind()).toolbar.setSecondRightVisible(!isPremium);
        // Caches the status in AppManager, which setupScreen reads when deciding on the
        // interstitial.
        activity.getAppManager().setPremiumUser(isPremium);
    }
}
