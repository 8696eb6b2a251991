package unnamed;

import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicActivity;

/** Hilt-generated entry point that injects MusicActivity. */
public interface MusicActivity_GeneratedInjector {
    /**
     * Fills MusicActivity's injected fields; Hilt calls it when the activity is created.
     */
    void inject(MusicActivity instance);
}
