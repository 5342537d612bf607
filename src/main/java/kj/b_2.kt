/*
 * Builds the a_2 list by wrapping the given entries array directly.
 */
package kj

internal fun <E : Enum<E>> a(entries: Array<E>): a_2<E> = c_2(entries)
