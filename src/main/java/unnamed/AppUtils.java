/*
 * Stateless static helpers shared across screens. Logging uses one default tag unless the caller
 * passes one, and logException adds a non-fatal crash report on top of logError. The intent
 * helpers catch launch failures and log them instead of throwing. rateApp falls back from the
 * store URI to the web page through openUrl. checkPortOpen is the only asynchronous helper, and
 * logEvent and logSearch send events to EventTracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The app's shared helpers: logging, preferences, JSON, view bindings, intents and small device
 * utilities.
 */
public final class AppUtils {
    /**
     * Used whenever a log call passes a null tag.
     */
    private static final String TAG = "FireTVRemote";
    /**
     * One shared instance; Gson can be reused across threads.
     */
    private static final Gson GSON = new Gson();

    private AppUtils() {
    }

    public static void log(String message) {
        log(message, null);
    }

    public static void log(String message, String tag) {
        // String.valueOf turns a null message into "null", so Log never receives null.
        Log.d(tag != null ? tag : TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message, String tag) {
        Log.e(tag != null ? tag : TAG, String.valueOf(message));
    }

    public static void logError(Throwable error) {
        // The throwable goes in as the third argument so that its stack trace is logged too.
        Log.e(TAG, String.valueOf(error), error);
    }

    /** Logs the exception and records it as a non-fatal report. */
    public static void logException(Throwable error) {
        logError(error);
        // The error is already logged above, so if the report fails only the remote copy is lost.
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (RuntimeException notStarted) {
            // Crashlytics is not started in this process
        }
    }

    /** An unchecked cast of a stored or remote value to the type the caller reads it as. */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        // The cast is unchecked at runtime, so a wrong type shows up only where the caller first
        // uses the value.
        return (T) value;
    }

    public static SharedPreferences getPreferences(Context context) {
        // The file name is the package plus "_preferences"; for example, package a.b gives
        // a.b_preferences, private to this app.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static Gson getGson() {
        return GSON;
    }

    public static JsonArray parseJsonArray(String json) {
        // Gson throws IllegalStateException when the root is not an array and a syntax exception
        // when the text is malformed.
        return JsonParser.parseString(json).getAsJsonArray();
    }

    /** The members of a JSON object, in their order. */
    public static <T extends JsonElement> Map<String, T> parseJsonObject(String json) {
        Map<String, T> members = new LinkedHashMap<>();
        // LinkedHashMap keeps the members in their source order; a root that is not an object
        // throws IllegalStateException.
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            members.put(entry.getKey(), cast(entry.getValue()));
        }
        return members;
    }

    public static <R> List<R> mapJsonArray(JsonArray array, Function1<JsonElement, ? extends R> transform) {
        // Presized to the array length, since each element gives exactly one result.
        List<R> result = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            result.add(transform.invoke(element));
        }
        return result;
    }

    /** Inflates a view binding class through its generated static inflate(LayoutInflater). */
    public static <T extends ViewBinding> T inflate(LayoutInflater inflater, Class<T> bindingClass) {
        try {
            // invoke with a null receiver calls the static inflate; a class without
            // inflate(LayoutInflater), or an inflate that throws, ends in the
            // IllegalStateException below.
            return bindingClass.cast(bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    public static int getColorCompat(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void applyColor(ImageView view, Context context, int color, boolean keepAlpha) {
        // With SRC_ATOP the result keeps the image's own alpha, so a translucent colour lets the
        // image show through; SRC_IN multiplies the colour's alpha into the image's and replaces
        // its pixels.
        if (keepAlpha) {
            view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } else {
            view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY gives the same parse as the single-argument call used below API
        // 24.
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    public static Activity findActivity(Context context) {
        Context current = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until an
        // Activity appears; an application context ends the loop with null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        // An empty list has nothing to deny, so the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null tells the caller the package lookup failed.
            return null;
        }
    }

    public static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Opens the page in a browser; the title names the chooser. */
    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it; any launch
            // failure is logged, not thrown.
            context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            logException(e);
        }
    }

    public static void sendEmail(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // The address goes into both the mailto URI and EXTRA_EMAIL, and the subject is the app's
        // label.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, appName(context));
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            logException(e);
        }
    }

    /** Opens this app's page in the Play Store app, or on the web when there is none. */
    public static void rateApp(Context context) {
        String pkg = context.getPackageName();
        try {
            // ActivityNotFoundException is a RuntimeException, so a device with no handler for
            // market: falls through to the web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (RuntimeException noStore) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + pkg, appName(context));
        }
    }

    @SuppressWarnings("deprecation")
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists only from API 26; both branches vibrate for 30 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(30);
        }
    }

    public static void hideKeyboard(Context context) {
        Activity activity = findActivity(context);
        View focus = activity != null ? activity.getCurrentFocus() : null;
        // With no activity or no focused view there is no window token, so nothing is done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Emits whether a TCP connection to host:port opens within a second. */
    public static Single<Boolean> checkPortOpen(String host, int port) {
        // Any failure, whether refused, unresolved or past the 1000 ms timeout, emits false rather
        // than an error; try-with-resources closes the socket either way.
        return Single.fromCallable(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), 1000);
                return true;
            } catch (Exception e) {
                return false;
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Sends an analytics event with this name and no parameters. */
    public static void logEvent(String name) {
        // A mutable empty map is passed, not null.
        EventTracker.track(new AnalyticsEvent(name, new LinkedHashMap<>()));
    }

    /** Sends a search analytics event: what was searched and whether anything was found. */
    public static void logSearch(String query, boolean found) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("search_term", query);
        // Found is sent as the text "true" or "false".
        params.put("found", String.valueOf(found));
        EventTracker.track(new AnalyticsEvent("search", params));
    }
}
