/*
 * Drives the app under Robolectric in one test. It installs the manifest's content providers,
 * resolves and launches the launcher activity, then repeatedly drains the main looper. Each time
 * it builds whatever activity the current one started and prints that screen's visible texts.
 * Providers must come before the first activity, and each hop idles the looper first so starts
 * posted with a delay have happened.
 */
package ai.fenribex.firetvremoteandroid;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does: MyApplication and the manifest's content providers (androidx.startup's
 * starts ProcessLifecycleOwner), then the manifest's MAIN/LAUNCHER activity,
 * and follows the screens it opens; prints the visible texts of each screen.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Providers go first, as in a real process, so the state they set up exists when the
        // launcher activity is created.
        installProviders(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first match; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        Intent intent = new Intent(launcher).setClassName(app, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        print(activity);
        // Follows at most five further screens, so a chain of screens that loops still ends.
        for (int hop = 0; hop < 5; hop++) {
            // Runs due tasks while advancing the main looper's clock by four seconds, reaching
            // starts that were scheduled with a delay.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(next), next).setup();
            activity = controller.get();
            // Lets tasks posted during the new activity's setup run before its texts are read.
            ShadowLooper.idleMainLooper();
            print(activity);
        }
    }

    /** Creates the manifest's content providers, as Android does in a new process; Robolectric creates none. */
    @SuppressWarnings("unchecked")
    public static void installProviders(Context app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // providers is null when the manifest declares none, and the loop then runs zero times.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A missing class becomes IllegalStateException, failing the test with its cause.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder out) {
        // Returning here skips the whole subtree, because children of a hidden group are not shown
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and each text is printed on its own indented line under the
        // screen's "==" header.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
