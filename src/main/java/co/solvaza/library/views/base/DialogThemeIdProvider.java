/*
 * Zero-argument function whose every invoke returns RxBus.nextKey(); CommonBaseDialogFragment
 * wraps it in a Lazy, so it runs once per dialog instance.
 */
package co.solvaza.library.views.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RxBus;

final class DialogThemeIdProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final DialogThemeIdProvider INSTANCE = new DialogThemeIdProvider();

    DialogThemeIdProvider() {
        super(0);
    }

    public final Integer invoke() {
        return RxBus.nextKey();
    }
}
