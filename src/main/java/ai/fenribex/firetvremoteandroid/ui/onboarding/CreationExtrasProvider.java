/*
 * Supplies the CreationExtras used when a ViewModel is created lazily. An optional supplied
 * function is asked first, and the activity's default extras are the fallback. OnBoardingActivity
 * passes a null function, so in that case the activity defaults are always used.
 */
package ai.fenribex.firetvremoteandroid.ui.onboarding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProvider;
    final ComponentActivity activity;

    @Override
    public final CreationExtras invoke() {
        Function0 provider = this.extrasProvider;
        CreationExtras extras;
        // A null function and a null result both fall through to the activity defaults below.
        if (provider != null) {
            extras = (CreationExtras) provider.invoke();
            if (extras != null) {
                return extras;
            }
        }

        extras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProvider = function0;
        this.activity = componentActivity;
    }
}
