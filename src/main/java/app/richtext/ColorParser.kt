package app.richtext

import android.graphics.Color

/**
 * Turns the editor's colour strings ("RGB(0,0,0)", as in RichTextOptions and the colour grid, or
 * "rgb(26, 43, 60)" from CssColorConverter) into a colour int; any other form goes to
 * Color.parseColor ("#RRGGBB", colour names).
 */
object ColorParser {
    private val RGB = Regex("""^\s*rgb\s*\(\s*(\d{1,3})\s*,\s*(\d{1,3})\s*,\s*(\d{1,3})\s*\)\s*$""", RegexOption.IGNORE_CASE)

    fun parse(color: String): Int {
        val match = RGB.find(color) ?: return Color.parseColor(color.trim())
        val (r, g, b) = match.destructured
        return Color.rgb(r.toInt(), g.toInt(), b.toInt())
    }
}
