/*
 * Event record for a native ad impression. It passes the event name and a parameter map to
 * BaseEvent; the map is built from a page_name entry plus the extra info map. It keeps both inputs
 * so that equality, hashing and the string form depend on them alone.
 */
package unnamed;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdNativeImpression extends BaseEvent {
    private final Map<String, String> extraInfo;
    private final String pageName;

    public AdNativeImpression(String pageName, Map<String, String> extraInfo) {
        // The page_name pair is wrapped in its own map and then combined with extraInfo through
        // MapUtilsKt.plusMaps before BaseEvent receives it. The remaining constructor slots are
        // passed as null along with the fixed 508.
        super("ad_native_impr", MapUtilsKt.plusMaps(MapUtilsKt.mapOfPair(TuplesKt.to("page_name", pageName)), extraInfo), null, null, null, null, null, null, null, 508, null);
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.pageName = pageName;
        this.extraInfo = extraInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdNativeImpression)) {
            return false;
        }
        AdNativeImpression adNativeImpression = (AdNativeImpression) obj;
        if (!Intrinsics.areEqual(this.pageName, adNativeImpression.pageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraInfo, adNativeImpression.extraInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal events hash alike.
        return this.pageName.hashCode() * 31 + this.extraInfo.hashCode();
    }

    @Override
    public String toString() {
        return "AdNativeImpression(pageName=" + this.pageName + ", extraInfo=" + this.extraInfo + ")";
    }
}
