/*
 * Stores and reads app settings in SharedPreferences under fixed string keys assigned in the
 * constructor. Setters pass a key and value to the inherited save. Getters fetch the preferences
 * through AppUtils.getPreferences with the view model's context. They pick a typed getter by
 * comparing a requested Kotlin class against each supported kind, pass the raw value through
 * AppUtils.cast, and keep a default when either step yields null. The auto-connect device is kept
 * as a JSON string, with one lazily built Gson shared by both directions.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ai.fenribex.firetvremoteandroid.data.FireTVDevice;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

public final class AppPreferences extends BaseViewModel {

   /**
    * Holds the shared Gson, built by GsonFactory the first time getGson runs and reused for every
    * later call.
    */
   private final Lazy gsonLazy;
   private final String onboardShowedKey;
   private final String recentDeviceIdKey;
   private final String hapticEnabledKey;
   private final String showDsFirstLocallyKey;
   private final String countControlKey;
   private final String alreadyShowReviewKey;
   private final String timeFcMessageSentKey;
   private final String appListVersionKey;
   private final String autoConnectionDeviceKey;

   /**
    * The device is serialised to JSON and stored as a plain string, so getAutoConnectionDevice
    * must parse it back with Gson into FireTVDevice.
    */
   public final void setAutoConnectionDevice(FireTVDevice device) {
      String json = getGson().toJson(device);
      save(this.autoConnectionDeviceKey, json);
   }

   /**
    * Reads the string written by setAutoConnectionDevice through the same typed-getter chain the
    * flag getters use.
    */
   public final FireTVDevice getAutoConnectionDevice() {
      String key = this.autoConnectionDeviceKey;
      SharedPreferences preferences = AppUtils.getPreferences(getContext());
      // The requested type is fixed to String, so of the branches below only the getString one is
      // taken, with an empty string as its default.
      KClass type = Reflection.getOrCreateKotlinClass(String.class);
      boolean isInt = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class));
      Object value = "";
      Object stored;
      if (isInt) {
         stored = preferences.getInt(key, (Integer) (Object) "");
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
         stored = preferences.getLong(key, (Long) (Object) "");
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
         stored = preferences.getBoolean(key, (Boolean) (Object) "");
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
         stored = preferences.getString(key, "");
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
         stored = preferences.getFloat(key, (Float) (Object) "");
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
         stored = preferences.getStringSet(key, null);
      } else {
         stored = "";
      }
      // A null read or a null cast result leaves the empty-string default in place, so the value
      // cast to String below is never null.
      if (stored != null) {
         Object converted = AppUtils.cast(stored);
         if (converted != null) {
            value = converted;
         }
      }
      String json = (String) value;
      // With no device saved, the empty default reaches Gson, which returns null for empty input,
      // so callers can receive null here.
      return getGson().fromJson(json, FireTVDevice.class);
   }

   /**
    * Reads the onboarding flag with true as the default, so this returns true whenever nothing has
    * been stored under the key.
    */
   public final boolean shouldShowOnboarding() {
      String key = this.onboardShowedKey;
      Object value = Boolean.TRUE;
      SharedPreferences preferences = AppUtils.getPreferences(getContext());
      KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
      Object stored;
      if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         stored = preferences.getInt(key, (Integer) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
         stored = preferences.getLong(key, (Long) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
         stored = preferences.getBoolean(key, true);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
         stored = preferences.getString(key, (String) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
         stored = preferences.getFloat(key, (Float) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
         stored = preferences.getStringSet(key, null);
      } else {
         stored = value;
      }
      if (stored != null) {
         Object converted = AppUtils.cast(stored);
         if (converted != null) {
            value = converted;
         }
      }
      return (Boolean) value;
   }

   /**
    * Writes under the same key that shouldShowOnboarding reads, so the two stay paired.
    */
   public final void setShouldShowOnboarding(boolean isShow) {
      save(this.onboardShowedKey, isShow);
   }

   private final Gson getGson() {
      return (Gson) this.gsonLazy.getValue();
   }

   public final void setRecentDeviceId(String productKey) {
      save(this.recentDeviceIdKey, productKey);
   }

   public final void setHapticEnabled(boolean isEnabled) {
      save(this.hapticEnabledKey, isEnabled);
   }

   public final void setShowDsFirstLocally(boolean show) {
      save(this.showDsFirstLocallyKey, show);
   }

   /**
    * Same lookup as shouldShowOnboarding but under its own key; an unset key also yields true.
    */
   public final boolean getShowDsFirstLocally() {
      String key = this.showDsFirstLocallyKey;
      Object value = Boolean.TRUE;
      SharedPreferences preferences = AppUtils.getPreferences(getContext());
      KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
      Object stored;
      if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         stored = preferences.getInt(key, (Integer) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
         stored = preferences.getLong(key, (Long) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
         stored = preferences.getBoolean(key, true);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
         stored = preferences.getString(key, (String) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
         stored = preferences.getFloat(key, (Float) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
         stored = preferences.getStringSet(key, null);
      } else {
         stored = value;
      }
      if (stored != null) {
         Object converted = AppUtils.cast(stored);
         if (converted != null) {
            value = converted;
         }
      }
      return (Boolean) value;
   }

   public final long getTimeFcMessageSent() {
      String key = this.timeFcMessageSentKey;
      // Zero is the result when the timestamp key was never written. The final value is read
      // through Number and widened with longValue, so any numeric type returned by the cast
      // converts.
      Long defaultValue = 0L;
      Object value = defaultValue;
      SharedPreferences preferences = AppUtils.getPreferences(getContext());
      KClass type = Reflection.getOrCreateKotlinClass(Long.class);
      Object stored;
      if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         stored = preferences.getInt(key, (Integer) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
         stored = preferences.getLong(key, defaultValue);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
         stored = preferences.getBoolean(key, (Boolean) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
         stored = preferences.getString(key, (String) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
         stored = preferences.getFloat(key, (Float) value);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
         stored = preferences.getStringSet(key, null);
      } else {
         stored = value;
      }
      if (stored != null) {
         Object converted = AppUtils.cast(stored);
         if (converted != null) {
            value = converted;
         }
      }
      return ((Number) value).longValue();
   }

   /**
    * Stored as a long under the key that getTimeFcMessageSent reads with a long default.
    */
   public final void setTimeFcMessageSent(long time) {
      save(this.timeFcMessageSentKey, time);
   }

   /**
    * These strings are the persisted key names. Renaming one leaves any value saved under the old
    * name unreachable by the matching getter.
    */
   public AppPreferences(Application app) {
      super(app);
      this.onboardShowedKey = "IS_ONBOARD_SHOWED";
      this.recentDeviceIdKey = "RECENT_DEVICE_ID";
      this.hapticEnabledKey = "HAPTIC_ENABLE";
      this.showDsFirstLocallyKey = "SHOW_DS_FIRST_LOCALLY";
      this.countControlKey = "COUNT_CONTROL";
      this.alreadyShowReviewKey = "ALREADY_SHOW_REVIEW";
      this.timeFcMessageSentKey = "timeFCMessageSent";
      this.appListVersionKey = "APP_LIST_VERSION";
      this.gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);
      this.autoConnectionDeviceKey = "AUTO_CONNECTION_DEVICE";

   }
}
