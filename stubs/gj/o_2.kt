// Stand-in: the made-up name gj.o_2 for the Kotlin stdlib's kotlin.collections.CollectionsKt (served);
// f hands on to emptyList(), o0 to toList().
package gj

object o_2 {
    fun <T> f(): List<T> = emptyList()

    fun <T> o0(items: Iterable<T>): List<T> = items.toList()
}
