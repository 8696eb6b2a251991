/*
 * Builds the analytics event named "ad_inter_impr", whose parameter map is an "ads_condition"
 * entry for the given condition combined with extraInfo through MapUtilsKt.plusMaps. The two
 * constructor values are also kept as fields, and equals, hashCode and toString use only those
 * two.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AdInterstitialImpressionEvent extends BaseEvent {

  private final String adsCondition;
  private final Map<String, String> extraInfo;

  public AdInterstitialImpressionEvent(String adsCondition, Map<String, String> extraInfo) {
    super("ad_inter_impr", MapUtilsKt.plusMaps(MapUtilsKt.mapOfPair(TuplesKt.to("ads_condition", adsCondition)), extraInfo), null, null, null, null, null, null, null, 508, null);
    this.adsCondition = adsCondition;
    this.extraInfo = extraInfo;

  }

  @Override
  public boolean equals(Object o) {
      if (this == o) return true;
      // The class is final, so this test admits only exact AdInterstitialImpressionEvent
      // instances.
      if (!(o instanceof AdInterstitialImpressionEvent)) return false;
      AdInterstitialImpressionEvent other = (AdInterstitialImpressionEvent) o;
      if (!Intrinsics.areEqual(adsCondition, other.adsCondition)) return false;
      if (!Intrinsics.areEqual(extraInfo, other.extraInfo)) return false;
      return true;
  }

  @Override
  public int hashCode() {
      // Mixes the same two fields that equals compares, with multiplier 31, so equal events hash
      // alike.
      return adsCondition.hashCode() * 31 + extraInfo.hashCode();
  }

  @Override
  public String toString() {
      return "AdInterstitialImpression(adsCondition=" + adsCondition + ", extraInfo=" + extraInfo + ")";
  }
}
