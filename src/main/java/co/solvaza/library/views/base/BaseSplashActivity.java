/*
 * Splash screen base that forwards to the activity given by getLaunchIntent() and then finishes.
 * In onCreate it either launches at once, when getSettings().shouldSkipSplash() is true, or it
 * waits. While waiting, a 5000 ms timeout and the first SplashEvent on RxBus race each other, and
 * whichever comes first starts the launch. The two paths share the timer field and the launched
 * flag. The timeout path sets launched, and the event path stops the timer, so between them the
 * target activity is started at most once. Either outcome can report the elapsed time through
 * postWaitingEvent.
 */
package co.solvaza.library.views.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppUtils;
import unnamed.BaseViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SplashEvent;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import unnamed.WaitingEvent;

public abstract class BaseSplashActivity<T extends ViewBinding> extends CommonBaseActivity<T> {

    /**
     * Set only by the timeout path; the SplashEvent listener reads it so that an event arriving
     * after the timeout does not start the launch activity a second time.
     */
    private boolean launched = false;
    /**
     * Holds at most one pending timeout; startTimeout replaces it, stopTimer clears it, and
     * onDestroy clears it so no launch fires after the activity is gone.
     */
    private Timer timer;
    private final Lazy settingsLazy = LazyKt.lazy(() -> new BaseViewModel(this));

    private BaseViewModel getSettings() {
        return (BaseViewModel) settingsLazy.getValue();
    }

    private void startTimeout(@NonNull final Function0<Unit> action, final long timeoutMillis) {
        // Cancels any earlier timer first, so two timeouts are never pending at once.
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's own background thread, so the action is posted
                // to the UI thread before it starts activities or finishes this one.
                runOnUiThread(() -> action.invoke());
            }
        }, timeoutMillis);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (timer != null) {
            timer.purge();
        }
        timer = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSettings().shouldSkipSplash()) {
            startActivity(getLaunchIntent());
            stopTimer();
            // The skip path passes event=false, so the base postWaitingEvent puts nothing on the
            // bus.
            postWaitingEvent(false, true, "0s");
            finish();
            return;
        }

        long startTime = System.currentTimeMillis();

        startTimeout(new Function0<Unit>() {
            private void launchOnTimeout() {
                try {
                    launched = true;
                    startActivity(getLaunchIntent());
                    finish();
                    // 5000 / 1000 = 5, so the posted text is "5s (failed)" and result is false.
                    long seconds = getTimeoutMillis() / 1000;
                    postWaitingEvent(true, false, seconds + "s (failed)");
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            @Override
            public Unit invoke() {
                launchOnTimeout();
                return Unit.INSTANCE;
            }
        }, getTimeoutMillis());

        // One CompositeDisposable per bus key is created on first use and reused afterwards, so
        // this owner's subscriptions collect in one group that can be disposed together.
        if (RxBus.disposableMap().get(getBusKey()) == null) {
            CompositeDisposable subscriptionGroup = new CompositeDisposable();
            RxBus.disposableMap().put(getBusKey(), subscriptionGroup);
        }
        AppUtils.logDebug("Rxbus, New event listener: " + getBusKey());
        CompositeDisposable eventSubscriptions = RxBus.disposableMap().get(getBusKey());
        if (eventSubscriptions != null) {
            eventSubscriptions.add(RxBus.bus().ofType(SplashEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SplashEvent>() {

                @Override
                public void accept(SplashEvent event) {
                    try {
                        if (!launched) {
                            startActivity(getLaunchIntent());
                            // Stopping the timer here keeps the timeout from launching a second
                            // time later.
                            stopTimer();
                            finish();
                            // Example: 2345 ms elapsed gives 2.345, and "%.1f" turns that into
                            // "2.3", so the text is "2.3s"; the default locale may use a comma as
                            // the separator.
                            String time = String.format("%.1f", (Float.valueOf((float) (System.currentTimeMillis() - startTime) / 1000.0f)));
                            String waitingTime = time + "s";
                            AppUtils.logDebug("Splash screen waiting " + waitingTime);
                            postWaitingEvent(true, true, waitingTime);
                        }

                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
            }));
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    public abstract Intent getLaunchIntent();

    public final long getTimeoutMillis() {
        return 5000L;
    }

    @CallSuper
    public void postWaitingEvent(boolean event, boolean result, @NonNull String waitingTime) {
        if (event) {
            RxBus.post(new WaitingEvent(waitingTime, result));
        }
    }

    protected BaseSplashActivity() {
        super(null);
    }
}
