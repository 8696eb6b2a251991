/*
 * Supplies the CreationExtras for a lazily created view model. It asks an optional producer first,
 * and when the producer is absent or returns null it uses the activity's default extras.
 * YoutubeCastActivity passes null as the producer, so there the activity defaults are always
 * returned.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        CreationExtras creationExtras = null;
        // Prefer the producer's extras, else fall back to the activity's defaults
        if (!(function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null)) {
            return creationExtras;
        }
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        // Throws if the activity reports null, so callers never receive a null extras object.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(Function0 function0, ComponentActivity $receiver) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = $receiver;
    }
}
