/*
 * Tracks the default locale for an Activity so the app can react when it changes. The constructor
 * and refreshLocale take a snapshot of Locale.getDefault(). recreateIfLocaleChanged compares that
 * snapshot with the current default and recreates the activity when they differ. refreshLocale
 * updates the snapshot so later checks compare against the new locale. Base contexts are wrapped
 * through LocaleHelper, and the AppCompat delegate is wrapped once and cached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleHelperAppCompatDelegate;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleDelegate implements LocaleSupport {

    private Locale locale;

    private AppCompatDelegate compatDelegate;

    public LocaleDelegate() {
        super();
        Locale locale1 = Locale.getDefault();
        this.locale = locale1;
    }

    @Override
    public Context attachBaseContext(Context newBase) {
        return LocaleHelper.INSTANCE.wrapContext(newBase);
    }

    @Override
    public void recreateIfLocaleChanged(Activity activity) {
        // Intrinsics.areEqual is a null-safe equals.
        if (!Intrinsics.areEqual(locale, Locale.getDefault())) {
            activity.recreate();
        }
    }

    @Override
    public void refreshLocale() {
        Locale locale1 = Locale.getDefault();
        this.locale = locale1;
    }

    @Override
    public void applyLayoutDirection(Activity activity) {
        // setLayoutDirection exists only from API 17, so older versions keep their layout
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            LocaleHelper helperInstance = LocaleHelper.INSTANCE;
            Locale loc = Locale.getDefault();
            // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR.
            decorView.setLayoutDirection(helperInstance.isRtl(loc) ? 1 : 0);
        }
    }

    @Override
    public Context wrapApplicationContext(Context applicationContext) {
        return applicationContext;
    }

    @Override
    public AppCompatDelegate wrapDelegate(AppCompatDelegate delegate) {
        AppCompatDelegate appCompatDelegate = this.compatDelegate;
        // Later calls return the cached wrapper and ignore the delegate passed in.
        if (appCompatDelegate == null) {
            appCompatDelegate = new LocaleHelperAppCompatDelegate(delegate);
            this.compatDelegate = appCompatDelegate;
        }
        return appCompatDelegate;
    }
}
