// Stand-in: the made-up name gj.h_2 for the Kotlin stdlib's kotlin.collections.ArraysKt (served);
// p hands on to singleOrNull().
package gj

object h_2 {
    fun <T> p(array: Array<out T>): T? = array.singleOrNull()
}
