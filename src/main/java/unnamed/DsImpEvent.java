/*
 * Analytics event named ds_imp. Its parameter map is built with MapUtilsKt.plusMaps from a
 * one-entry ds_condition map and the caller's extra info. Equality and hashing use both the
 * condition and the extra map, so events carrying equal values compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.TuplesKt;

public final class DsImpEvent extends BaseEvent {
   private final String dsCondition;
   private final Map<String, String> extraInfo;

   @Override
   public String toString() {
      return "DsImpEvent(dsCondition=" + this.dsCondition + ", extraInfo=" + this.extraInfo + ")";
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes as condition times 31 plus the map hash, using the same
      // fields that equals compares.
      return this.dsCondition.hashCode() * 31 + this.extraInfo.hashCode();
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }

      if (!(object instanceof DsImpEvent)) {
         return false;
      } else {
         DsImpEvent other = (DsImpEvent) object;
         if (!Intrinsics.areEqual(this.dsCondition, other.dsCondition)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.extraInfo, other.extraInfo);
         }
      }
   }

   public DsImpEvent(String dsCondition, Map<String, String> extraInfo) {
      super("ds_imp", MapUtilsKt.plusMaps(MapUtilsKt.mapOfPair(TuplesKt.to("ds_condition", dsCondition)), extraInfo), null, null, null, null, null, null, null, 508, null);
      this.dsCondition = dsCondition;
      this.extraInfo = extraInfo;
   }

}
