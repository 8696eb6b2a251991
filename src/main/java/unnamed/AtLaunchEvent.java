package unnamed;

import java.util.Map;

/**
 * Analytics event "ds_at_launch": the paywall was opened at the app's launch; its parameters are
 * the launch info the preferences hold.
 */
public final class AtLaunchEvent extends BaseEvent {
    private final Map<String, String> launchInfo;

    public AtLaunchEvent(Map<String, String> launchInfo) {
        // The same map serves as the event's parameters and as the text printed by toString. It is
        // held here, not copied.
        super("ds_at_launch", launchInfo);
        this.launchInfo = launchInfo;
    }

    @Override
    public String toString() {
        return "AtLaunchEvent(launchInfo=" + launchInfo + ")";
    }
}
