package unnamed;

import java.util.Comparator;

/**
 * Static helpers that only delegate to ComparisonSupport.
 */
public final class NaturalOrdering extends OrderingBase {

  public static int compareValues(Comparable first, Comparable second) {
    return ComparisonSupport.compareValues(first, second);
  }

  public static Comparator naturalOrder() {
    return ComparisonSupport.naturalOrder();
  }
}
