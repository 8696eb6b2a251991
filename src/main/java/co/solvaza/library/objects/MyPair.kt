/*
 * A mutable generic pair whose toPair casts both elements into a Kotlin Pair.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep

@Keep
data class MyPair<T, R>(var first: T, var second: R) {
    fun <X, Y> toPair(): Pair<X, Y> = Pair(first as X, second as Y)
}
