// Stand-in for locale-helper-android's activity delegate interface (the library is on no reachable registry): only the members that the copies in unnamed call.
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public interface LocaleSupport {
    Context attachBaseContext(Context newBase);

    void recreateIfLocaleChanged(Activity activity);

    void refreshLocale();

    void applyLayoutDirection(Activity activity);

    Context wrapApplicationContext(Context applicationContext);

    AppCompatDelegate wrapDelegate(AppCompatDelegate delegate);
}
