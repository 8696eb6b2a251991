package unnamed

/** A null Boolean reads as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** A null String reads as "". */
fun String?.orEmpty(): String = this ?: ""

/** A null list reads as an empty list. */
fun <T> List<T>?.toListOrEmpty(): List<T> = this?.toList() ?: emptyList()

/** A null Long reads as 0. */
fun Long?.orZero(): Long = this ?: 0L
