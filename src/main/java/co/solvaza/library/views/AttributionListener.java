/*
 * Receives the result of the AppsFlyer start request made in BaseApplication, stores success or
 * failure in BaseApplication's static attribution flag, and logs the outcome.
 */
package co.solvaza.library.views;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionListener implements AppsFlyerRequestListener {
    AttributionListener() {
    }

    @Override
    public void onSuccess() {
        BaseApplication.Companion.setAttributionSuccess(true);
        Log.d(AttributionListener.class.getSimpleName(), "Integration success");
    }

    @Override
    public void onError(int errorCode, String message) {
        Intrinsics.checkNotNullParameter(message, "p1");
        // A failure clears the flag, so it reflects the most recent result, not whether any
        // attempt ever succeeded.
        BaseApplication.Companion.setAttributionSuccess(false);
        Log.d(AttributionListener.class.getSimpleName(), "Integration onError " + message);
    }
}
