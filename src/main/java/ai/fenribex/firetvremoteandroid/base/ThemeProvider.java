package ai.fenribex.firetvremoteandroid.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ThemeUtils;

/**
 * Singleton supplier for the lazy dialog theme; each call asks ThemeUtils again.
 */
final class ThemeProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    ThemeProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ThemeUtils.INSTANCE.getDialogTheme();
    }
}
