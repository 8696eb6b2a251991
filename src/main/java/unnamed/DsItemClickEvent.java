/*
 * Analytics event named "ds_item_click". Its parameters are the item name and the condition, under
 * the keys "item_name" and "ds_condition", merged with the caller's extra entries. The three
 * inputs are also kept as fields, and equality, hashing and the text form are built from those
 * fields alone.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DsItemClickEvent extends BaseEvent {
	private final String itemName;
	private final String dsCondition;
	private final Map<String, String> extraInfo;

	public DsItemClickEvent(String itemName, String dsCondition, Map<String, String> extraInfo) {
		super("ds_item_click", MapUtilsKt.plusMaps(MapUtilsKt.mapOfPairs(TuplesKt.to("item_name", itemName), TuplesKt.to("ds_condition", dsCondition)), extraInfo), null, null, null, null, null, null, null, 508, null);
		Intrinsics.checkNotNullParameter(itemName, "itemName");
		Intrinsics.checkNotNullParameter(dsCondition, "dsCondition");
		Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
		this.itemName = itemName;
		this.dsCondition = dsCondition;
		this.extraInfo = extraInfo;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DsItemClickEvent)) {
			return false;
		}
		DsItemClickEvent other = (DsItemClickEvent) obj;
		if (!Intrinsics.areEqual(this.itemName, other.itemName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.dsCondition, other.dsCondition)) {
			return false;
		}
		// Map equality compares entries, not identity, so two events with equal extra maps count
		// as equal.
		if (!Intrinsics.areEqual(this.extraInfo, other.extraInfo)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int i = this.itemName.hashCode();
		// Combines the hashes as (itemName * 31 + dsCondition) * 31 + extraInfo, in int arithmetic
		// that wraps on overflow.
		return (((i * 31) + this.dsCondition.hashCode()) * 31) + this.extraInfo.hashCode();
	}

	@Override
	public String toString() {
		return "DsItemClickEvent(itemName=" + this.itemName + ", dsCondition=" + this.dsCondition + ", extraInfo=" + this.extraInfo + ')';
	}
}
