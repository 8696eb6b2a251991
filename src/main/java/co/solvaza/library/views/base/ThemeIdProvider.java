/*
 * Each invoke returns RxBus.nextKey(); CommonBaseFragment's Lazy calls it once per fragment
 * instance.
 */
package co.solvaza.library.views.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RxBus;

final class ThemeIdProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final ThemeIdProvider INSTANCE = new ThemeIdProvider();

    ThemeIdProvider() {
        super(0);
    }

    public final Integer invoke() {
        return RxBus.nextKey();
    }
}
