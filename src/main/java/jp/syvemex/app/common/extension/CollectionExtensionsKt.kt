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
