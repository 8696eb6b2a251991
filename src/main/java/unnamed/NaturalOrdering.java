/*
 * Exposes Kotlin's compareValues and naturalOrder to Java callers by delegating each call straight
 * to ComparisonsKt.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class NaturalOrdering {

  public static int compareValues(Comparable first, Comparable second) {
    return ComparisonsKt.compareValues(first, second);
  }

  public static Comparator naturalOrder() {
    return ComparisonsKt.naturalOrder();
  }
}
