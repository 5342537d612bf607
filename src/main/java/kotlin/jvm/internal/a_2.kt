/*
 * Iterates an array front to back; calling next past the end moves the index back and throws
 * NoSuchElementException, so the iterator stays exhausted.
 */
package kotlin.jvm.internal

import java.lang.ArrayIndexOutOfBoundsException

internal class a_2<T>(private val array: Array<T>) : Iterator<T> {
    private var d = 0

    override fun hasNext() = d < array.size
    override fun next(): T {
        try {
            return array[d++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            d--
            throw NoSuchElementException(e.message)
        }
    }

}
