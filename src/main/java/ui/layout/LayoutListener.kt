package ui.layout

interface LayoutListener {
    /**
     * Receives new width and height values after a layout change.
     */
    fun onLayoutChanged(width: Int, height: Int)
}
