package app.constants

/** List index values: NO_POSITION is what indexOfFirst returns when nothing matches. */
object ListIndex {
    const val NO_POSITION = -1
}
