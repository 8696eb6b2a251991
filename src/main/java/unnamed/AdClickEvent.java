/*
 * Builds the analytics event Vulcan_ad_click, carrying one adsType entry taken from the
 * constructor argument.
 */
package unnamed;

import kotlin.TuplesKt;

public final class AdClickEvent extends AnalyticsEvent {
    public AdClickEvent(String adsType) {
        super("Vulcan_ad_click", MapUtilsKt.mapOfPair(TuplesKt.to("adsType", adsType)), null, null, null, null, null, null, null, 508, null);
    }
}
