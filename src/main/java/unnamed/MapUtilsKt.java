package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Static facade over MapsJvm, MapsStdlib and MapsBase. Every method forwards its arguments
 * unchanged, so the behaviour lives in those classes.
 */
public final class MapUtilsKt extends MapsBase {
    public MapUtilsKt() {
    }

    /**
     * The capacity for expectedSize entries is computed by MapsJvm, not here.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsJvm.mapCapacity(expectedSize);
    }

    public static Map mapOfPair(MapPair pair) {
        return MapsJvm.mapOfPair(pair);
    }

    public static Map emptyMap() {
        return MapsStdlib.emptyMap();
    }

    public static Map mapOfPairs(MapPair... pairs) {
        return MapsStdlib.mapOfPairs(pairs);
    }

    public static Map plusMaps(Map $this$plus, Map map) {
        return MapsStdlib.plusMaps($this$plus, map);
    }

    public static Map toMapFromPairs(Iterable $this$toMap) {
        return MapsStdlib.toMapFromPairs($this$toMap);
    }

    public static Map toMapCopy(Map $this$toMap) {
        return MapsStdlib.toMapCopy($this$toMap);
    }

    public static Map toSortedMap(Map $this$toSortedMap) {
        return MapsStdlib.toSortedMap($this$toSortedMap);
    }

    public static List toPairList(Map $this$toList) {
        return MapsBase.toPairList($this$toList);
    }
}
