/*
 * Turns inflated layout views into their typed binding objects for this module, and maps between
 * layout resource ids, view tag strings and binding-variable names. A call to getDataBinder first
 * converts the resource id to a small local code through layoutCodes. It then checks the root
 * view's tag string to pick the binding class, so the tag decides among the variants of one
 * layout. getLayoutId runs the other way, from a tag string back to a resource id through
 * LayoutIdMap, and convertBrIdToString reads names from BrIdMap. All tables are static and filled
 * once during class initialization, so instances carry no state of their own, and
 * collectDependencies lists two further mappers for other packages.
 */
package ai.fenribex.firetvremoteandroid;

import ai.fenribex.firetvremoteandroid.databinding.ActivityAlbumsBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityAppsBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityCastAndMirrorBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityDirectStoreBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityMainBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityMainBindingXhdpiImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityMainBindingXxhdpiImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityManageSubcriptionBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityMediaItemsBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityMusicsBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityOnboardingBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivitySettingBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivitySplashBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityStoreBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ActivityYoutubeCastBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.FragmentCastPhotoBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.FragmentConnectionFailedBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.FragmentDeviceConnectionBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.FragmentIntroContentBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.FragmentMediaControllerBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ItemAppNativeAdsBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ItemDeviceConnectionInstructionBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ItemNativeAdsBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.KeyboardInputViewBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.LayoutCastFailedBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.LayoutConnectionWarningBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.LayoutNotSupportYetBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.LayoutTermPolicyBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.LayoutTvDisconnectBindingImpl;
import ai.fenribex.firetvremoteandroid.databinding.ViewDeviceConnectionInstructionBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps its lookup tables in static fields only, so any number of instances behave the same.
 * Adding a layout needs matching edits in four places: a new constant, a put into layoutCodes, a
 * case in getDataBinder, and one tag entry per layout variant in LayoutIdMap. Leaving out the put
 * or the case makes getDataBinder return null for that layout, and leaving out the tag entry makes
 * getLayoutId return 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes run from 1 to 28 with no gaps and no repeats. 0 is kept free because
     * SparseIntArray.get returns 0 for a key it does not hold, which getDataBinder reads as a
     * layout outside this module.
     */
    private static final int LAYOUT_ACTIVITYALBUMS = 1;

    private static final int LAYOUT_ACTIVITYAPPS = 2;

    private static final int LAYOUT_ACTIVITYCASTANDMIRROR = 3;

    private static final int LAYOUT_ACTIVITYDIRECTSTORE = 4;

    /**
     * One local code serves all three activity_main variants; getDataBinder tells them apart later
     * by tag, not by resource id.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 5;

    private static final int LAYOUT_ACTIVITYMANAGESUBCRIPTION = 6;

    private static final int LAYOUT_ACTIVITYMEDIAITEMS = 7;

    private static final int LAYOUT_ACTIVITYMUSICS = 8;

    private static final int LAYOUT_ACTIVITYONBOARDING = 9;

    private static final int LAYOUT_ACTIVITYSETTING = 10;

    private static final int LAYOUT_ACTIVITYSPLASH = 11;

    private static final int LAYOUT_ACTIVITYSTORE = 12;

    private static final int LAYOUT_ACTIVITYYOUTUBECAST = 13;

    private static final int LAYOUT_FRAGMENTCASTPHOTO = 14;

    private static final int LAYOUT_FRAGMENTCONNECTIONFAILED = 15;

    private static final int LAYOUT_FRAGMENTDEVICECONNECTION = 16;

    private static final int LAYOUT_FRAGMENTINTROCONTENT = 17;

    private static final int LAYOUT_FRAGMENTMEDIACONTROLLER = 18;

    private static final int LAYOUT_ITEMAPPNATIVEADS = 19;

    private static final int LAYOUT_ITEMDEVICECONNECTIONINSTRUCTION = 20;

    private static final int LAYOUT_ITEMNATIVEADS = 21;

    private static final int LAYOUT_KEYBOARDINPUTVIEW = 22;

    private static final int LAYOUT_LAYOUTCASTFAILED = 23;

    private static final int LAYOUT_LAYOUTCONNECTIONWARNING = 24;

    private static final int LAYOUT_LAYOUTNOTSUPPORTYET = 25;

    private static final int LAYOUT_LAYOUTTERMPOLICY = 26;

    private static final int LAYOUT_LAYOUTTVDISCONNECT = 27;

    /**
     * The highest code, 28, equals the number of layouts registered in layoutCodes and the number
     * of cases in the single-view getDataBinder.
     */
    private static final int LAYOUT_VIEWDEVICECONNECTIONINSTRUCTION = 28;

    /**
     * Maps each R.layout resource id to its local code, turning an arbitrary resource id into the
     * dense codes the switch in getDataBinder works on. It is sized for the 28 entries the static
     * block adds.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(28);

    static {
        // Runs once when the class is initialized, before any of its methods can run; each
        // resource id appears once, so no put overwrites an earlier one.
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_albums, LAYOUT_ACTIVITYALBUMS);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_apps, LAYOUT_ACTIVITYAPPS);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_cast_and_mirror, LAYOUT_ACTIVITYCASTANDMIRROR);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_direct_store, LAYOUT_ACTIVITYDIRECTSTORE);
        // activity_main is registered only once even though three folder variants exist, because
        // all variants share one resource id, as the three LayoutIdMap entries for it show.
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_manage_subcription, LAYOUT_ACTIVITYMANAGESUBCRIPTION);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_media_items, LAYOUT_ACTIVITYMEDIAITEMS);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_musics, LAYOUT_ACTIVITYMUSICS);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
        // Like every entry here, this only registers the id; the check of which binding class fits
        // happens against the view tag at call time.
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.activity_youtube_cast, LAYOUT_ACTIVITYYOUTUBECAST);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.fragment_cast_photo, LAYOUT_FRAGMENTCASTPHOTO);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.fragment_connection_failed, LAYOUT_FRAGMENTCONNECTIONFAILED);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.fragment_device_connection, LAYOUT_FRAGMENTDEVICECONNECTION);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.fragment_intro_content, LAYOUT_FRAGMENTINTROCONTENT);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.fragment_media_controller, LAYOUT_FRAGMENTMEDIACONTROLLER);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.item_app_native_ads, LAYOUT_ITEMAPPNATIVEADS);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.item_device_connection_instruction, LAYOUT_ITEMDEVICECONNECTIONINSTRUCTION);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.item_native_ads, LAYOUT_ITEMNATIVEADS);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.keyboard_input_view, LAYOUT_KEYBOARDINPUTVIEW);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.layout_cast_failed, LAYOUT_LAYOUTCASTFAILED);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.layout_connection_warning, LAYOUT_LAYOUTCONNECTIONWARNING);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.layout_not_support_yet, LAYOUT_LAYOUTNOTSUPPORTYET);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.layout_term_policy, LAYOUT_LAYOUTTERMPOLICY);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.layout_tv_disconnect, LAYOUT_LAYOUTTVDISCONNECT);
        layoutCodes.put(ai.fenribex.firetvremoteandroid.R.layout.view_device_connection_instruction, LAYOUT_VIEWDEVICECONNECTIONINSTRUCTION);
    }

    /**
     * Returns a fresh list holding two new mapper objects on every call; this class keeps no
     * reference to them afterwards.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Mapper from the AndroidX data binding base adapters package, listed so its ids can be
        // resolved alongside this module's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from another library package; layouts that belong to it are resolved there, not
        // by this class, which returns null or 0 for them.
        result.add(new co.solvaza.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. Example: for layoutId R.layout.activity_main
     * with tag "layout-xhdpi/activity_main_0", layoutCodes yields 5, the case for code 5 fails the
     * first tag test and passes the second, and an ActivityMainBindingXhdpiImpl is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id not registered in the static block comes back as 0.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only this module's layouts pass. For any other id the method skips the tag check
        // entirely and returns null, so a view from another package is never rejected here.
        if(localizedLayoutId > 0) {
            // The tag on the root view names the layout folder and layout that produced it, such
            // as layout/activity_apps_0, and is read before any case is chosen.
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be matched to a variant, so the
            // method fails at once instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string constant rather than on the tag. A tag that is
            // not a String simply fails the match and reaches the IllegalArgumentException instead
            // of causing a cast error.
            switch(localizedLayoutId) {
                // Most cases accept exactly one tag: the plain layout folder with suffix _0. Any
                // other tag, for example one belonging to a different layout, throws with the
                // received value in the message.
                case  LAYOUT_ACTIVITYALBUMS: {
                    if("layout/activity_albums_0".equals(tag)) {
                        return new ActivityAlbumsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_albums is invalid. Received: " + tag);
                }
                // Cases follow the order of the local codes, but dispatch does not depend on that
                // order. What matters is that each constant is unique, since duplicate case labels
                // would not compile.
                case  LAYOUT_ACTIVITYAPPS: {
                    if("layout/activity_apps_0".equals(tag)) {
                        return new ActivityAppsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_apps is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCASTANDMIRROR: {
                    if("layout/activity_cast_and_mirror_0".equals(tag)) {
                        return new ActivityCastAndMirrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cast_and_mirror is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDIRECTSTORE: {
                    if("layout/activity_direct_store_0".equals(tag)) {
                        return new ActivityDirectStoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_direct_store is invalid. Received: " + tag);
                }
                // The only case with several accepted tags. The plain, xhdpi and xxhdpi folder
                // versions of activity_main each get their own binding class, tested in that
                // order; because the three tags differ, the order never changes which class is
                // chosen.
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    if("layout-xhdpi/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingXhdpiImpl(bindingComponent, view);
                    }
                    if("layout-xxhdpi/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingXxhdpiImpl(bindingComponent, view);
                    }
                    // Reached only when the tag matches none of the three activity_main variants.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGESUBCRIPTION: {
                    if("layout/activity_manage_subcription_0".equals(tag)) {
                        return new ActivityManageSubcriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_subcription is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDIAITEMS: {
                    if("layout/activity_media_items_0".equals(tag)) {
                        return new ActivityMediaItemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media_items is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUSICS: {
                    if("layout/activity_musics_0".equals(tag)) {
                        return new ActivityMusicsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_musics is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if("layout/activity_onboarding_0".equals(tag)) {
                        return new ActivityOnboardingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTORE: {
                    if("layout/activity_store_0".equals(tag)) {
                        return new ActivityStoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYYOUTUBECAST: {
                    if("layout/activity_youtube_cast_0".equals(tag)) {
                        return new ActivityYoutubeCastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_youtube_cast is invalid. Received: " + tag);
                }
                // Fragment layouts with codes 14 to 18 use the same single-tag check as the
                // activity layouts.
                case  LAYOUT_FRAGMENTCASTPHOTO: {
                    if("layout/fragment_cast_photo_0".equals(tag)) {
                        return new FragmentCastPhotoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cast_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONNECTIONFAILED: {
                    if("layout/fragment_connection_failed_0".equals(tag)) {
                        return new FragmentConnectionFailedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connection_failed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEVICECONNECTION: {
                    if("layout/fragment_device_connection_0".equals(tag)) {
                        return new FragmentDeviceConnectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_connection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINTROCONTENT: {
                    if("layout/fragment_intro_content_0".equals(tag)) {
                        return new FragmentIntroContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_intro_content is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDIACONTROLLER: {
                    if("layout/fragment_media_controller_0".equals(tag)) {
                        return new FragmentMediaControllerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_media_controller is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPNATIVEADS: {
                    if("layout/item_app_native_ads_0".equals(tag)) {
                        return new ItemAppNativeAdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_native_ads is invalid. Received: " + tag);
                }
                // item_device_connection_instruction and view_device_connection_instruction are
                // different layouts with codes 20 and 28, each checked only against its own tag.
                case  LAYOUT_ITEMDEVICECONNECTIONINSTRUCTION: {
                    if("layout/item_device_connection_instruction_0".equals(tag)) {
                        return new ItemDeviceConnectionInstructionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_connection_instruction is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNATIVEADS: {
                    if("layout/item_native_ads_0".equals(tag)) {
                        return new ItemNativeAdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_ads is invalid. Received: " + tag);
                }
                // keyboard_input_view also has just one accepted tag, so a differently tagged root
                // fails here rather than being handled by any other case.
                case  LAYOUT_KEYBOARDINPUTVIEW: {
                    if("layout/keyboard_input_view_0".equals(tag)) {
                        return new KeyboardInputViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for keyboard_input_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCASTFAILED: {
                    if("layout/layout_cast_failed_0".equals(tag)) {
                        return new LayoutCastFailedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cast_failed is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCONNECTIONWARNING: {
                    if("layout/layout_connection_warning_0".equals(tag)) {
                        return new LayoutConnectionWarningBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_connection_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTNOTSUPPORTYET: {
                    if("layout/layout_not_support_yet_0".equals(tag)) {
                        return new LayoutNotSupportYetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_not_support_yet is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTERMPOLICY: {
                    if("layout/layout_term_policy_0".equals(tag)) {
                        return new LayoutTermPolicyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_term_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTVDISCONNECT: {
                    if("layout/layout_tv_disconnect_0".equals(tag)) {
                        return new LayoutTvDisconnectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tv_disconnect is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDEVICECONNECTIONINSTRUCTION: {
                    if("layout/view_device_connection_instruction_0".equals(tag)) {
                        return new ViewDeviceConnectionInstructionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_device_connection_instruction is invalid. Received: " + tag);
                }
            }
        }
        // Returned only for layout ids with no local code. Every registered code has a case above,
        // and each case either returns a binding or throws.
        return null;
    }

    /**
     * Overload for layouts whose inflation yields several root views; only views[0] is inspected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input yields null before any lookup, so views[0] below is always in range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same local-code lookup as the single-view overload; unregistered ids skip the tag check.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            // As in the single-view overload, a registered layout whose first view has no tag
            // raises a RuntimeException rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverses the tag lookup, from a root view tag string to the R.layout id of its layout. For
     * example, both "layout-xxhdpi/activity_main_0" and "layout/activity_main_0" return
     * R.layout.activity_main.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching LayoutIdMap, whose static table is therefore first
        // built on the first call with a non-null tag.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag, hence the boxed Integer.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // 0 stands for an unknown tag, matching the null-tag case. The null check is needed
        // because unboxing a null Integer would throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a local binding-variable id to its name. Ids other than 0 and 1 return null, as
     * SparseArray.get does for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdMap.brIds.get(localId);
        return tmpVal;
    }

    /**
     * Holds the id-to-name table in a nested class, so Java builds it on the first call to
     * convertBrIdToString rather than when the outer class is initialized.
     */
    private static class BrIdMap {
        static final SparseArray<String> brIds;
        static {
            // Sized for exactly the two names put below.
            brIds = new SparseArray<String>(2);
            // Id 0 gets the name _all and id 1 the name viewModel; these ids are the keys callers
            // pass to convertBrIdToString.
            brIds.put(0, "_all");
            brIds.put(1, "viewModel");
        }
    }

    /**
     * Built on the first access to layoutIds, which happens only through getLayoutId with a
     * non-null tag.
     */
    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds;
        static {
            // Holds 30 entries: one tag for each of the 28 layouts plus two extra tags for the
            // xhdpi and xxhdpi variants of activity_main.
            layoutIds = new HashMap<String, Integer>(30);
            layoutIds.put("layout/activity_albums_0", ai.fenribex.firetvremoteandroid.R.layout.activity_albums);
            layoutIds.put("layout/activity_apps_0", ai.fenribex.firetvremoteandroid.R.layout.activity_apps);
            layoutIds.put("layout/activity_cast_and_mirror_0", ai.fenribex.firetvremoteandroid.R.layout.activity_cast_and_mirror);
            layoutIds.put("layout/activity_direct_store_0", ai.fenribex.firetvremoteandroid.R.layout.activity_direct_store);
            // These three tags all map to the same resource id, so getLayoutId cannot tell the
            // variants apart; only getDataBinder distinguishes them, by the tag itself.
            layoutIds.put("layout/activity_main_0", ai.fenribex.firetvremoteandroid.R.layout.activity_main);
            layoutIds.put("layout-xhdpi/activity_main_0", ai.fenribex.firetvremoteandroid.R.layout.activity_main);
            layoutIds.put("layout-xxhdpi/activity_main_0", ai.fenribex.firetvremoteandroid.R.layout.activity_main);
            layoutIds.put("layout/activity_manage_subcription_0", ai.fenribex.firetvremoteandroid.R.layout.activity_manage_subcription);
            layoutIds.put("layout/activity_media_items_0", ai.fenribex.firetvremoteandroid.R.layout.activity_media_items);
            layoutIds.put("layout/activity_musics_0", ai.fenribex.firetvremoteandroid.R.layout.activity_musics);
            layoutIds.put("layout/activity_onboarding_0", ai.fenribex.firetvremoteandroid.R.layout.activity_onboarding);
            layoutIds.put("layout/activity_setting_0", ai.fenribex.firetvremoteandroid.R.layout.activity_setting);
            layoutIds.put("layout/activity_splash_0", ai.fenribex.firetvremoteandroid.R.layout.activity_splash);
            layoutIds.put("layout/activity_store_0", ai.fenribex.firetvremoteandroid.R.layout.activity_store);
            layoutIds.put("layout/activity_youtube_cast_0", ai.fenribex.firetvremoteandroid.R.layout.activity_youtube_cast);
            layoutIds.put("layout/fragment_cast_photo_0", ai.fenribex.firetvremoteandroid.R.layout.fragment_cast_photo);
            layoutIds.put("layout/fragment_connection_failed_0", ai.fenribex.firetvremoteandroid.R.layout.fragment_connection_failed);
            layoutIds.put("layout/fragment_device_connection_0", ai.fenribex.firetvremoteandroid.R.layout.fragment_device_connection);
            layoutIds.put("layout/fragment_intro_content_0", ai.fenribex.firetvremoteandroid.R.layout.fragment_intro_content);
            layoutIds.put("layout/fragment_media_controller_0", ai.fenribex.firetvremoteandroid.R.layout.fragment_media_controller);
            layoutIds.put("layout/item_app_native_ads_0", ai.fenribex.firetvremoteandroid.R.layout.item_app_native_ads);
            layoutIds.put("layout/item_device_connection_instruction_0", ai.fenribex.firetvremoteandroid.R.layout.item_device_connection_instruction);
            layoutIds.put("layout/item_native_ads_0", ai.fenribex.firetvremoteandroid.R.layout.item_native_ads);
            layoutIds.put("layout/keyboard_input_view_0", ai.fenribex.firetvremoteandroid.R.layout.keyboard_input_view);
            layoutIds.put("layout/layout_cast_failed_0", ai.fenribex.firetvremoteandroid.R.layout.layout_cast_failed);
            layoutIds.put("layout/layout_connection_warning_0", ai.fenribex.firetvremoteandroid.R.layout.layout_connection_warning);
            layoutIds.put("layout/layout_not_support_yet_0", ai.fenribex.firetvremoteandroid.R.layout.layout_not_support_yet);
            layoutIds.put("layout/layout_term_policy_0", ai.fenribex.firetvremoteandroid.R.layout.layout_term_policy);
            layoutIds.put("layout/layout_tv_disconnect_0", ai.fenribex.firetvremoteandroid.R.layout.layout_tv_disconnect);
            // Each tag here must match, character for character, the string tested in the
            // corresponding getDataBinder case. Otherwise a view with that tag would resolve in
            // one method and be rejected by the other.
            layoutIds.put("layout/view_device_connection_instruction_0", ai.fenribex.firetvremoteandroid.R.layout.view_device_connection_instruction);
        }
    }
}
