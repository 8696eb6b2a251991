/*
 * Service base that returns null from onBind, so clients cannot bind to it. It takes its bus key
 * lazily from ServiceThemeIdProvider and unregisters itself from RxBus in onDestroy.
 */
package co.solvaza.library.views.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BusKeyOwner;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.RxBus;

public class CommonBaseService extends Service implements BusKeyOwner {
    private final Lazy themeIdLazy = LazyKt.lazy(ServiceThemeIdProvider.INSTANCE);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final int getThemeId() {
        return ((Number) themeIdLazy.getValue()).intValue();
    }

    @Override
    public int getBusKey() {
        return getThemeId();
    }

    public void onDestroy() {
        super.onDestroy();
        RxBus.unregister(this);
    }
}
