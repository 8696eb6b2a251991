/*
 * Shows the video albums screen. setupView loads ads, configures the toolbar and binds a lazily
 * created AlbumsAdapter to the album list. It then asks the ViewModel to load albums, and the
 * ViewModel's LiveData pushes each new list into the adapter. Tapping an album starts
 * VideosActivity with that album's name and media list. Observers on the connected device and on
 * premium status update the toolbar, the ads state and AppManager's premium flag. The four manager
 * fields are filled by injection through the Hilt base, and their getters throw if a field is
 * still unset.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import ai.fenribex.firetvremoteandroid.base.BaseActivity;
import ai.fenribex.firetvremoteandroid.data.FireTVDevice;
import ai.fenribex.firetvremoteandroid.databinding.ActivityAlbumsBinding;
import ai.fenribex.firetvremoteandroid.management.DsPremium;
import ai.fenribex.firetvremoteandroid.object.MediaAlbum;
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.videos.VideosActivity;
import ai.fenribex.firetvremoteandroid.ui.customviews.ToolbarView;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import java.util.List;

import unnamed.AdsConfig;
import unnamed.AdsManager;
import unnamed.AlbumsAdapter;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.EventTracker;
import unnamed.FireTVManager;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class VideoAlbumsActivity extends Hilt_VideoAlbumsActivity<ActivityAlbumsBinding> {
    public AdsManager adsManager;

    public AppManager appManager;

    public BillingClientManager billingClientManager;

    public FireTVManager fireTVManager;
    /**
     * Built on first use by getAlbumsAdapter, so the adapter set on the RecyclerView and the one
     * updated by updateAlbumList are the same instance.
     */
    private final Lazy albumsAdapterLazy = LazyKt.lazy(AlbumsAdapterFactory.INSTANCE);
    /**
     * Resolved on the first getViewModel call, using the activity's store, its Hilt-wrapped
     * default factory and the default creation extras. Later calls return the same ViewModel.
     */
    private final Lazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(VideoAlbumsViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityViewModelFactoryProvider(this),
            new ActivityCreationExtrasProvider(null, this));

    public VideoAlbumsActivity() {
        super(ActivityAlbumsBinding.class);
    }

    /**
     * Replaces the adapter's contents with the latest list emitted by the ViewModel's albums
     * LiveData.
     */
    private static final void updateAlbumList(VideoAlbumsActivity this$0, List<MediaAlbum> newList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAlbumsAdapter().submitList(newList);
    }

    private final AlbumsAdapter getAlbumsAdapter() {
        return (AlbumsAdapter) this.albumsAdapterLazy.getValue();
    }

    private final VideoAlbumsViewModel getViewModel() {
        return (VideoAlbumsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Ads are enabled only when the user is not premium and AdsConfig.SHOW_ADS is true. For
     * example, premium=false with SHOW_ADS=true enables ads, while premium=true disables them
     * whatever SHOW_ADS is.
     */
    private static final void onPremiumChanged(VideoAlbumsActivity this$0, Boolean isPremiumUser) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AdsManager adsManager = this$0.getAdsManager();
        boolean z = false;
        if (!isPremiumUser.booleanValue()) {
            Boolean SHOW_ADS = AdsConfig.SHOW_ADS;
            Intrinsics.checkNotNullExpressionValue(SHOW_ADS, "SHOW_ADS");
            if (SHOW_ADS.booleanValue()) {
                z = true;
            }
        }
        adsManager.setAdsEnabled(z);
        // isPremiumUser was already unboxed above, so a null value would have thrown before this
        // check.
        Intrinsics.checkNotNullExpressionValue(isPremiumUser, "isPremiumUser");
        // Premium users get the banner container cleared and the second right toolbar button
        // hidden. Non-premium users see that button, and it opens the premium screen.
        if (isPremiumUser.booleanValue()) {
            ((ActivityAlbumsBinding) this$0.getViewbinding()).viewAds.removeAllViews();
        }
        ((ActivityAlbumsBinding) this$0.getViewbinding()).toolbar.setSecondRightVisible(!isPremiumUser.booleanValue());
        // Stores the status in AppManager, which setupView reads when deciding whether to show the
        // interstitial ad.
        this$0.getAppManager().setPremium(isPremiumUser.booleanValue());
    }

    /**
     * Wired to the first right toolbar button, and all it does is show the device connection
     * dialog.
     */
    public static final void reloadAlbums(VideoAlbumsActivity activity) {
        activity.showDeviceConnectionDialog();
    }

    /**
     * Picks one of two icon resources, depending on whether a connected device is present
     * (non-null) or absent (null).
     */
    private static final void updateSecondButtonIcon(VideoAlbumsActivity this$0, FireTVDevice device) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ActivityAlbumsBinding) this$0.getViewbinding()).toolbar.setSecondButtonIcon(device != null ? 2131231241 : 2131231242);
    }

    /**
     * Injected getters throw through Intrinsics.throwUninitializedPropertyAccessException when the field was never injected; the return null
     * after it is never reached.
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

    @Override // ai.fenribex.firetvremoteandroid.base.BaseActivity
    public void setupView(Bundle savedInstanceState) {
        ActivityAlbumsBinding binding = (ActivityAlbumsBinding) getViewbinding();
        // This also decides whether the albums observer below is registered, because that block is
        // skipped when getLifecycleOwner returns null.
        binding.setLifecycleOwner(this);
        // The banner is requested on every setup, whatever the premium status. onPremiumChanged
        // later clears the container for premium users.
        getAdsManager().loadBannerAd(getPackageName(), binding.viewAds);
        // The interstitial depends on the premium value AppManager holds at this moment, not on
        // the billing LiveData observed further down.
        if (!getAppManager().isPremium()) {
            getAdsManager().showInterstitialAd(this, "screen_switch");
        }
        ToolbarView toolbarView = binding.toolbar;
        String string = getString(2131952459);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.videos_album_screen_title)");
        toolbarView.setTextContent(string);
        final class LeftButtonAction extends Lambda implements Function0 {
            LeftButtonAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                VideoAlbumsActivity.this.finish();
            }
        }
        toolbarView.setOnLeftButtonClicked(new LeftButtonAction());
        final class FirstRightAction extends Lambda implements Function0 {
            FirstRightAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                VideoAlbumsActivity.reloadAlbums(VideoAlbumsActivity.this);
            }
        }
        toolbarView.setOnFirstRightClicked(new FirstRightAction());
        final class SecondRightAction extends Lambda implements Function0 {
            SecondRightAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                // Records the premium event before opening the premium screen with the
                // "limit_cast_video" source.
                EventTracker.track(new DsPremium());
                VideoAlbumsActivity.this.showPremiumScreen("limit_cast_video");
            }
        }
        toolbarView.setOnSecondRightClicked(new SecondRightAction());
        // Taken once, so the RecyclerView and the click listener below refer to the same adapter.
        final AlbumsAdapter adapterAlbums = getAlbumsAdapter();
        binding.rvAlbums.setAdapter(adapterAlbums);
        final class AlbumClickAction extends Lambda implements Function2 {
            AlbumClickAction() {
                super(2);
            }

            @Override
            public Object invoke(Object position, Object album) {
                onAlbumClicked(((Number) position).intValue(), (MediaAlbum) album);
                return Unit.INSTANCE;
            }

            public final void onAlbumClicked(int position, MediaAlbum item) {
                // Throws if the adapter delivers a null album.
                Intrinsics.checkNotNullParameter(item, "item");
                Intent intent = new Intent(VideoAlbumsActivity.this, VideosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ALBUM_NAME", item.getName());
                // The media list is stored as a parcelable array list, so its elements must be
                // Parcelable. VideosActivity reads it under the same key.
                bundle.putParcelableArrayList("KEY_LIST_VIDEO", item.getMediaList());
                intent.putExtras(bundle);
                VideoAlbumsActivity.this.startActivity(intent);
            }
        }
        adapterAlbums.setOnItemClickListener(new AlbumClickAction());
        LifecycleOwner lifecycleOwner = binding.getLifecycleOwner();
        if (lifecycleOwner != null) {
            // Tied to the binding's lifecycle owner, so updates arrive only while that owner is at
            // least started, and the observer is removed on destroy.
            getViewModel().getAlbums().observe(lifecycleOwner, new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object obj) {
                    VideoAlbumsActivity.updateAlbumList(VideoAlbumsActivity.this, (List) obj);
                }
            });
        }
        // Observed with the activity itself as owner. Each connection change, including a
        // disconnect to null, refreshes the second button icon.
        getFireTVManager().getConnectedDevice().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                VideoAlbumsActivity.updateSecondButtonIcon(VideoAlbumsActivity.this, (FireTVDevice) obj);
            }
        });
        // Each premium change runs onPremiumChanged, which updates ads, the toolbar and
        // AppManager.
        getBillingClientManager().getPremiumLiveData().observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                VideoAlbumsActivity.onPremiumChanged(VideoAlbumsActivity.this, (Boolean) obj);
            }
        });
        // Starts the album load. The result reaches the adapter through the albums observer
        // registered above.
        getViewModel().getAlbumList();
    }
}
