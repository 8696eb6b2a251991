/*
 * Null-safe comparison: identical references compare equal and null sorts before any value;
 * naturalOrder returns one shared comparator cast to T.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
internal inline fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
internal inline fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}
