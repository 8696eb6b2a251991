/*
 * Supplies the CreationExtras for a ViewModel request. An optional producer is asked first, and
 * the activity's default creation extras are the fallback.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final ComponentActivity $this_viewModels;
    final Function0 $extrasProducer;

    public ActivityCreationExtrasProvider(Function0 $receiver, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = $receiver;
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.$extrasProducer;
        // A null producer and a producer that returns null both fall through to the activity
        // defaults. VideoAlbumsActivity passes a null producer, so it gets the defaults.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        // Throws here instead of handing a null value on to the ViewModel machinery.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
