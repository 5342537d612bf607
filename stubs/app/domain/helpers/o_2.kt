// Stand-in: the made-up name app.domain.helpers.o_2 for the Kotlin stdlib's collection facade
// (kotlin.collections.CollectionsKt, served); each member hands on to the stdlib function named beside it.
package app.domain.helpers

object o_2 {
    /** toList: a copy */
    fun <T> o0(items: Iterable<T>): List<T> = items.toList()

    /** toCollection(ArrayList()): a copy in an ArrayList */
    fun <T> x0(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    /** lastOrNull */
    fun <T> g0(items: List<T>): T? = items.lastOrNull()

    /** firstOrNull */
    fun <T> Y(items: List<T>): T? = items.firstOrNull()
}
