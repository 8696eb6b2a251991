/*
 * Base activity for a direct store screen. It reads launch options from its intent, reports entry
 * and exit events, and starts a DirectStoreListener built from the SKU adapter, billing manager
 * and list that the subclass supplies. Subclasses provide these through abstract getters and get
 * SKU details and purchase updates back through the two abstract callbacks. Intent extras are read
 * before any event is sent or the listener is built, so all three see the same condition and extra
 * info.
 */
package co.solvaza.library.views.directStore;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AtLaunchEvent;
import unnamed.BaseSkuAdapter;
import unnamed.BaseViewModel;
import unnamed.BillingClientManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DirectStoreEntryEvent;
import unnamed.DirectStoreExitEvent;
import unnamed.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import unnamed.MapUtilsKt;
import unnamed.AppUtils;

public abstract class CommonDirectStoreActivity<T extends ViewBinding> extends CommonBaseActivity<T> {
    public static final Companion Companion = new Companion(null);

    /**
     * The view model is created on the first getPreferenceStore call and reused afterwards.
     */
    private final Lazy helper = LazyKt.lazy(() -> new BaseViewModel(this));

    private Boolean atLaunch;

    private boolean autoShow;

    private String condition;

    /**
     * Starts empty and is replaced by readIntentExtras in onCreate.
     */
    private Map<String, String> extraInfo = MapUtilsKt.emptyMap();

    public CommonDirectStoreActivity(
            Class<T> clazz
    ) {
        super(clazz);
        Intrinsics.checkNotNullParameter(clazz, "clazz");
    }

    /**
     * Missing boolean extras default to false, and a missing condition stays null, which disables
     * both entry and exit events. Extra info is used only when the stored value is a HashMap, and
     * then it is copied with toMap. Any other type, or no extras at all, gives an empty map; for
     * example, a TreeMap stored under KEY_EXTRA_INFO gives an empty map.
     */
    private void readIntentExtras() {
        this.atLaunch = getIntent().getBooleanExtra("KEY_AT_LAUNCH", false);
        this.autoShow = getIntent().getBooleanExtra("KEY_IS_AUTO_SHOW", false);
        this.condition = getIntent().getStringExtra("KEY_DS_CONDITION");
        Object extras = null;
        if (getIntent() != null) {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                extras = extra.get("KEY_EXTRA_INFO");
            }
        }
        Map map = extras instanceof HashMap ? (HashMap) extras : null;
        Map extraInfoMap;
        if (map == null) {
            extraInfoMap = null;
        }
        else {
            extraInfoMap = MapsKt.toMap(map);
        }
        if (extraInfoMap == null) {
            extraInfoMap = MapUtilsKt.emptyMap();
        }
        this.extraInfo = extraInfoMap;
    }

    private void reportExit() {
        if (this.condition != null) {
            DirectStoreExitEvent event = new DirectStoreExitEvent(this.condition, this.extraInfo);
            AppUtils.log(event.toString());
            EventTracker.track(event);
        }
    }

    private void reportEntry() {
        if (this.condition != null) {
            DirectStoreEntryEvent event = new DirectStoreEntryEvent(this.condition, this.extraInfo);
            AppUtils.log(event.toString());
            EventTracker.track(event);
        }
    }

    /**
     * Defaults to the runtime subclass's simple name. Subclasses may override it, and the value is
     * passed to the listener as the screen name.
     */
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public BaseViewModel getPreferenceStore() {
        return (BaseViewModel) helper.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readIntentExtras();
        // atLaunch is a Boolean object, and comparing it with areEqual avoids unboxing a null.
        if (Intrinsics.areEqual(this.atLaunch, true)) {
            EventTracker.track(new AtLaunchEvent(getPreferenceStore().getLaunchInfo()));
        }
        reportEntry();
        // With no SKU adapter no listener is created, so the two abstract callbacks are never
        // driven from here.
        BaseSkuAdapter<?> skuAdapter = getSkuAdapter();
        if (skuAdapter != null) {
            BillingClientManager billingManager = getBillingManager();
            boolean autoScrollEnabled = isAutoScrollEnabled();
            String source = getSource();
            RecyclerView recyclerView = getSkuRecyclerView();
            if (recyclerView != null) {
                // Nested scrolling is turned off before the list is handed to the listener.
                recyclerView.setNestedScrollingEnabled(false);
            }
            new DirectStoreListener(
                    this,
                    skuAdapter,
                    billingManager,
                    autoScrollEnabled,
                    source,
                    recyclerView,
                    getClass().getSimpleName(),
                    getScreenName(),
                    this.autoShow,
                    this.condition != null ? this.condition : "",
                    this.extraInfo).start();
        }
    }

    @Override
    protected void onDestroy() {
        // The exit event is reported before the superclass tears down the activity.
        reportExit();
        super.onDestroy();
    }

    public abstract boolean isAutoScrollEnabled();

    public abstract RecyclerView getSkuRecyclerView();

    public abstract BaseSkuAdapter<?> getSkuAdapter();

    public abstract BillingClientManager getBillingManager();

    /**
     * Default source label passed to the listener; subclasses may override it.
     */
    public String getSource() {
        return "direct";
    }

    public abstract void onSkuDetailsLoaded(List<SkuInfo> fullSkuDetails,
                                            List<SkuInfo> list);

    public abstract void onPurchasesUpdated(List<? extends Purchase> list);

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
