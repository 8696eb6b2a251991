/*
 * Event that reports whether remote config had loaded, sending the flag as the string true or
 * false under one parameter.
 */
package unnamed;

import kotlin.TuplesKt;

public final class RemoteConfigLoadedEvent extends BaseEvent {
    public RemoteConfigLoadedEvent(boolean isRemoteConfigLoaded) {
        super(
                "open_first_ds_with_correct_remote_config",
                MapUtilsKt.mapOfPair(TuplesKt.to("is_remote_config_loaded", String.valueOf(isRemoteConfigLoaded))),
                null,
                null,
                null,
                null,
                null,
                null,
                null, 508, null
        );
    }
}
