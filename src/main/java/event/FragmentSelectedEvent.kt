package event

/** Posted on the event bus when the "read all" menu is chosen on the tab named by [fragmentTag]. */
class FragmentSelectedEvent(val fragmentTag: String?) {
    fun getTag(): String? = fragmentTag
}
