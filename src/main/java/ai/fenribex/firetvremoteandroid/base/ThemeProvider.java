package ai.fenribex.firetvremoteandroid.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ai.fenribex.firetvremoteandroid.R;

/**
 * Singleton supplier for the lazy dialog theme: the app's bottom-sheet dialog theme.
 */
final class ThemeProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    ThemeProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return R.style.BottomSheetDialogTheme;
    }
}
