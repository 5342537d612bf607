package jp.syvemex.app.common.extension

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ArrayList(this.toList())

fun <T> Sequence<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())

fun <T> Array<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())

@JvmName("toArrayListOf")
fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toArrayList()

/** A new list with the same elements, so that changes to one do not reach the other. */
fun <T> List<T>.copyList(): ArrayList<T> = ArrayList(this)

@JvmName("copyListOf")
fun <T> copyList(items: List<T>): ArrayList<T> = ArrayList(items)

/** The first [n] elements, or all of them when there are fewer. */
fun <T> List<T>.takeFirst(n: Int): List<T> = take(n)

/** A new list with the same elements, so that changes to one do not reach the other. */
fun <T> List<T>.copy(): ArrayList<T> = ArrayList(this)

/** The members once each, by office user id (the first of each kept), e.g. to count a room's people. */
fun List<jp.syvemex.app.domain.model.Member>.distinctMembers(): List<jp.syvemex.app.domain.model.Member> =
    distinctBy { it.userData.officeUserId }

/** The value, or [default] when it is null. */
fun Int?.orDefault(default: Int): Int = this ?: default

/** The list helpers that some callers reach by this name. */
object ListExtensions {
    fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toArrayList()
    fun <T> toArrayList(items: Sequence<T>): ArrayList<T> = items.toArrayList()

    /** Removes [count] elements from [start] on. */
    fun <T> removeRange(list: MutableList<T>, start: Int, count: Int) = list.subList(start, start + count).clear()
}

/** The elements as a list, in the collection's order (CommentUserIdUseCase: the set of readers as a list). */
fun <T> Collection<T>.toListUse(): List<T> = toList()
