// Stand-in: the made-up name gj.d for the companion of the Kotlin stdlib's kotlin.collections.AbstractList,
// whose index check is internal to the stdlib: a.a(index, size) throws IndexOutOfBoundsException when the
// index lies outside 0 until size.
package gj

object d {
    @JvmField
    val a = IndexCheck()

    class IndexCheck {
        fun a(index: Int, size: Int) {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
}
