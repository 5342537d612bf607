package event

/** Posted on the event bus when the hospital screen switches its tab; [tagChangeTo] names the tab now shown. */
class ChangeTabEvent(val tagChangeTo: String?) {
    fun getTag(): String? = tagChangeTo
}
