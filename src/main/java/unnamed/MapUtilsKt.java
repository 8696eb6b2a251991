/*
 * Static Java-callable wrappers over Kotlin's MapsKt functions. Each method forwards its arguments
 * unchanged and returns the Kotlin result through raw Map and List types.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class MapUtilsKt {
    public MapUtilsKt() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map mapOfPair(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map emptyMap() {
        return MapsKt.emptyMap();
    }

    public static Map mapOfPairs(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /**
     * For keys present in both maps, the entry from the second map wins in the new map that Kotlin
     * returns.
     */
    public static Map plusMaps(Map $this$plus, Map map) {
        return MapsKt.plus($this$plus, map);
    }

    public static Map toMapFromPairs(Iterable $this$toMap) {
        return MapsKt.toMap($this$toMap);
    }

    public static Map toMapCopy(Map $this$toMap) {
        return MapsKt.toMap($this$toMap);
    }

    /**
     * Kotlin returns a SortedMap ordered by the keys' natural order, so all keys must be mutually
     * comparable.
     */
    public static Map toSortedMap(Map $this$toSortedMap) {
        return MapsKt.toSortedMap($this$toSortedMap);
    }

    public static List toPairList(Map $this$toList) {
        return MapsKt.toList($this$toList);
    }
}
