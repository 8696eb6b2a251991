/*
 * Reads the install referrer and reports its campaign parameters, unless a stored preference flag
 * is already true. trackInstallReferrer sets that flag before it connects the
 * InstallReferrerClient built in the constructor. On a successful setup, the listener fetches the
 * referrer string and passes it to the optional callback. It then parses the utm_source,
 * utm_medium, utm_term, utm_content and utm_campaign values and sets each one present as a
 * Firebase Analytics user property before ending the connection.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Set;

public final class ReferrerTracker {
    public static final Companion Companion = new Companion(null);

    private final Application application;

    private final FirebaseAnalytics analytics;

    /**
     * May be null; the referrer is then only logged and turned into user properties.
     */
    private final Function1<String, Unit> callback;

    /**
     * Created once per tracker; the connection is started in trackInstallReferrer and ended by the
     * listener callbacks or by the catch around startConnection.
     */
    private final InstallReferrerClient referrerClient;

    public ReferrerTracker(Application application, FirebaseAnalytics firebaseAnalytics, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.application = application;
        this.analytics = firebaseAnalytics;
        // Narrowing the wildcard is sound because a function that accepts any supertype of String
        // accepts a String.
        this.callback = (Function1<String, Unit>) callback;
        this.referrerClient = InstallReferrerClient.newBuilder(application).build();
    }

    // Bit 2 of the mask selects the default (absent) callback.
    public ReferrerTracker(Application application, FirebaseAnalytics firebaseAnalytics, Function1 callback, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 or 5 passes null whatever callback was given, while mask 0 or 3
        // keeps the given callback.
        this(application, firebaseAnalytics, (mask & 4) != 0 ? null : callback);
    }

    public final void trackInstallReferrer() {
        BaseViewModel baseViewModel = new BaseViewModel(this.application);
        // Used as the default when the flag was never stored, and kept when the stored value
        // cannot be converted.
        Object value = Boolean.FALSE;

        SharedPreferences preferences = AppUtils.getPreferences(baseViewModel.getContext());
        Object stored;
        // The chain compares the requested type, Boolean, against each supported type in turn;
        // Kotlin class objects for Boolean.class and Boolean.TYPE compare equal, so the getBoolean
        // branch is the one taken here.
        if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            stored = Integer.valueOf(preferences.getInt("PREF_REFERRAL_INFO", ((Integer) value).intValue()));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            stored = Long.valueOf(preferences.getLong("PREF_REFERRAL_INFO", ((Long) value).longValue()));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            stored = Boolean.valueOf(preferences.getBoolean("PREF_REFERRAL_INFO", ((Boolean) value).booleanValue()));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(String.class))) {
            stored = preferences.getString("PREF_REFERRAL_INFO", (String) value);
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            stored = Float.valueOf(preferences.getFloat("PREF_REFERRAL_INFO", ((Float) value).floatValue()));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Boolean.class), Reflection.getOrCreateKotlinClass(Set.class))) {
            stored = preferences.getStringSet("PREF_REFERRAL_INFO", null);
        } else {
            stored = value;
        }
        // A missing stored value or a null conversion result leaves the default false, so tracking
        // goes ahead.
        if (stored != null) {
            Object converted = AppUtils.cast(stored);
            if (converted != null) {
                value = converted;
            }
        }
        // The flag is already true, so the method returns without connecting.
        if (((Boolean) value).booleanValue()) {
            return;
        }
        // The flag is saved before connecting, so a later call that reads it back as true skips
        // tracking even if this connection fails or the response is not OK.
        baseViewModel.save("PREF_REFERRAL_INFO", Boolean.TRUE);
        try {
            this.referrerClient.startConnection(new InstallReferrerStateListener() {
                // A service disconnect just ends the connection; no reconnect is attempted.
                @Override
                public void onInstallReferrerServiceDisconnected() {
                    InstallReferrerClient installReferrerClient = ReferrerTracker.this.referrerClient;
                    if (installReferrerClient != null) {
                        installReferrerClient.endConnection();
                    }
                }

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Any response other than OK returns at once, setting no properties and
                    // leaving the connection as it is.
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        return;
                    }
                    try {
                        InstallReferrerClient installReferrerClient = ReferrerTracker.this.referrerClient;
                        ReferrerDetails details = installReferrerClient.getInstallReferrer();
                        // A null details object or referrer string throws here; the catch below
                        // only prints the error, so no properties are set and endConnection is not
                        // reached.
                        Intrinsics.checkNotNullExpressionValue(details, "referrerClient.installReferrer");
                        String installReferrer = details.getInstallReferrer();
                        Intrinsics.checkNotNullExpressionValue(installReferrer, "response.installReferrer");
                        AppUtils.log("referrerUrl=" + installReferrer);
                        Function1<String, Unit> referrerCallback = ReferrerTracker.this.callback;
                        if (referrerCallback != null) {
                            // The callback receives the raw referrer before parsing, so it is
                            // called even when the referrer holds no utm keys.
                            referrerCallback.invoke(installReferrer);
                        }
                        // The referrer is a bare query string, so it is appended after a
                        // placeholder base URL's question mark to let Uri parse its parameters;
                        // for example, utm_source=news&utm_medium=email yields utm_source news and
                        // utm_medium email.
                        Uri parse = Uri.parse("http://example.com/pro?" + installReferrer);
                        // Each of the five keys is handled the same way: an absent key is skipped,
                        // and a present one is logged and stored as the user property named
                        // Android_ followed by the key.
                        String queryParameter = parse.getQueryParameter("utm_source");
                        if (queryParameter != null) {
                            FirebaseAnalytics sourceAnalytics = ReferrerTracker.this.analytics;
                            AppUtils.log("utm_source: " + queryParameter);
                            Unit unit = Unit.INSTANCE;
                            sourceAnalytics.setUserProperty("Android_utm_source", queryParameter);
                        }
                        String queryParameter2 = parse.getQueryParameter("utm_medium");
                        if (queryParameter2 != null) {
                            FirebaseAnalytics mediumAnalytics = ReferrerTracker.this.analytics;
                            AppUtils.log("utm_medium: " + queryParameter2);
                            Unit unit2 = Unit.INSTANCE;
                            mediumAnalytics.setUserProperty("Android_utm_medium", queryParameter2);
                        }
                        String queryParameter3 = parse.getQueryParameter("utm_term");
                        if (queryParameter3 != null) {
                            FirebaseAnalytics termAnalytics = ReferrerTracker.this.analytics;
                            AppUtils.log("utm_term: " + queryParameter3);
                            Unit unit3 = Unit.INSTANCE;
                            termAnalytics.setUserProperty("Android_utm_term", queryParameter3);
                        }
                        String queryParameter4 = parse.getQueryParameter("utm_content");
                        if (queryParameter4 != null) {
                            FirebaseAnalytics contentAnalytics = ReferrerTracker.this.analytics;
                            AppUtils.log("utm_content: " + queryParameter4);
                            Unit unit4 = Unit.INSTANCE;
                            contentAnalytics.setUserProperty("Android_utm_content", queryParameter4);
                        }

                        String queryParameter5 = parse.getQueryParameter("utm_campaign");
                        if (queryParameter5 != null) {
                            FirebaseAnalytics campaignAnalytics = ReferrerTracker.this.analytics;
                            AppUtils.log("utm_campaign: " + queryParameter5);
                            Unit unit5 = Unit.INSTANCE;
                            campaignAnalytics.setUserProperty("Android_utm_campaign", queryParameter5);
                        }

                        // Reached only when every step above succeeded; a thrown exception skips
                        // this endConnection.
                        InstallReferrerClient installReferrerClient2 = ReferrerTracker.this.referrerClient;
                        if (installReferrerClient2 != null) {
                            installReferrerClient2.endConnection();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // If startConnection itself throws, the connection is ended before the error is
            // printed.
            InstallReferrerClient installReferrerClient = this.referrerClient;
            if (installReferrerClient != null) {
                installReferrerClient.endConnection();
            }
            e.printStackTrace();
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
