package ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

/**
 * Uses the caller's extras when that producer exists and returns non-null; otherwise falls back to
 * the activity defaults.
 */
public final class PhotoAlbumsActivity$ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final ComponentActivity activity;
    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
    /**
     * A null function0 (as PhotoAlbumsActivity passes) means the activity's default extras are
     * always used.
     */
    public PhotoAlbumsActivity$ExtrasProducer(Function0 function0, ComponentActivity activity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = activity;
    }
}
