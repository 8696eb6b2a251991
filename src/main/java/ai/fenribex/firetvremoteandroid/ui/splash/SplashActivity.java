/*
 * Shows the splash screen and, if needed, starts file preparation in the background. Three seconds
 * later it replaces itself with either onboarding or the main screen. setupView starts both steps.
 * The delayed runnable calls createNextIntent, which checks a remote-config flag and the injected
 * preferences. startScreen then launches the chosen screen in a fresh task and finishes the
 * splash.
 */
package ai.fenribex.firetvremoteandroid.ui.splash;

import ai.fenribex.firetvremoteandroid.R;
import ai.fenribex.firetvremoteandroid.databinding.ActivitySplashBinding;
import ai.fenribex.firetvremoteandroid.ui.main.MainActivity;
import ai.fenribex.firetvremoteandroid.ui.onboarding.OnBoardingActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RemoteConfig;

public final class SplashActivity extends Hilt_SplashActivity<ActivitySplashBinding> {
    public SplashActivity() {
        super(ActivitySplashBinding.class);
    }

    public AppPreferences appPreference;

    private static final void navigateToNext(final SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startScreen(activity.createNextIntent());
    }

    private final Intent createNextIntent() {
        Intent intent;
        // Onboarding opens only when the remote flag is true and the preferences still ask for it.
        // If either is false, the result is MainActivity.
        if ((Boolean) RemoteConfig.INSTANCE.getIsShowOnboard().getSecond()) {
            intent = !getAppPreference().shouldShowOnboarding() ? new Intent(this, MainActivity.class) : new Intent(this, OnBoardingActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        return intent;
    }

    private final void startScreen(final Intent intent) {
        // NEW_TASK together with CLEAR_TASK removes the splash and every other activity from the
        // task, so pressing back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Debian's aapt numbers the attr type 0x01, so the anims (0x7f010013/0x7f010014 in the release) go by name
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish comes after the transition is set. The new task has already cleared the stack, so
        // this only ends the splash instance itself.
        finish();
    }

    private static final void prepareFiles(final SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FileUtils.prepare(activity.getFilesDir());
    }

    private final void scheduleNavigation() {
        AppUtils.log("ABC", "ABC");
        // Posting to the main looper keeps navigation on the UI thread. The 3000 ms delay is fixed
        // and does not wait for the preparation thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> navigateToNext(this), 3000L);
    }

    /**
     * Throws an uninitialized-property exception if Hilt has not set the field yet.
     */
    public final AppPreferences getAppPreference() {
        AppPreferences appPreferences = this.appPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
        return null;
    }

    @Override
    public void setupView(final Bundle bundle) {
        // Preparation runs only when getPrepared returns null. It uses a plain background thread
        // so the splash is not blocked by file work.
        if (FileUtils.getPrepared(this.getFilesDir()) == null) {
            new Thread(() -> prepareFiles(this)).start();
        }
        this.scheduleNavigation();
    }
}
