package kj

import gj.d
import java.io.Serializable

/**
 * List view over an enum's entries array, indexed by ordinal.
 */
internal class c_2<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), a_2<T>, Serializable {

    override val size: Int
        get() = entries.size

    // An entry is contained only if it sits at its own ordinal
    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // Lookup by ordinal; for the entries of one enum the result is the same as a linear
        // search.
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    override fun get(index: Int): T {
        // throws when the index lies outside the entries
        d.a.a(index, entries.size)
        return entries[index]
    }

    override fun lastIndexOf(element: T): Int {
        // Each entry appears once, so the last index equals the first.
        return indexOf(element)
    }
}
