/*
 * Describes an ad banner click as an analytics event named "ad_banner_click". The constructor
 * merges the page name with the caller's extra entries into the event's property map before
 * handing it to BaseEvent. Equality, hashing and toString use only the page name and extra map,
 * not any base-class state.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AdBannerClickEvent extends BaseEvent {
    private final String pageName;
    private final Map<String, String> extraInfo;

    public AdBannerClickEvent(String pageName, Map<String, String> extraInfo) {
        // Kotlin's map plus lets right-hand entries win: with pageName "home" and extraInfo
        // {page_name="promo"}, the sent map holds page_name="promo".
        super("ad_banner_click", MapsKt.plus(MapsKt.mapOf(TuplesKt.to("page_name", pageName)), extraInfo), null, null, null, null, null,
                null, null, 508, null);
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.pageName = pageName;
        this.extraInfo = extraInfo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdBannerClickEvent)) {
            return false;
        }
        AdBannerClickEvent that = (AdBannerClickEvent) other;
        if (!Intrinsics.areEqual(this.pageName, that.pageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraInfo, that.extraInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination of the same two fields equals compares, so equal
        // events hash alike.
        return (this.pageName.hashCode() * 31) + this.extraInfo.hashCode();
    }

    public String toString() {
        return "AdBannerClick(pageName=" + this.pageName + ", extraInfo=" + this.extraInfo + ")";
    }
}
