package focus

/** A screen that the hosting activity tells when its window gains or loses the focus. */
interface WindowFocusListener {
    fun onWindowFocusChanged(hasWindowFocus: Boolean)
}
