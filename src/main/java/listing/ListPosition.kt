package listing

/** List positions: invalidIndex() is the index a lookup gives when the item is not in the list (as indexOfFirst does). */
object ListPosition {
    fun invalidIndex(): Int = -1
}
