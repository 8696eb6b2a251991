package ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import unnamed.ns0;
import unnamed.oi0;
import unnamed.rw0;

/**
 * Supplies CreationExtras, using the given producer first and the activity defaults otherwise.
 */
public final class ActivityCreationExtrasProvider extends rw0<CreationExtras> implements oi0<CreationExtras> {
    final ComponentActivity $this_viewModels;
    final oi0 $extrasProducer;

    public ActivityCreationExtrasProvider(oi0 $receiver, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = $receiver;
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        oi0 function0 = this.$extrasProducer;
        // A null producer, or one that returns null, both fall through to the activity's default
        // extras.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        ns0.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
