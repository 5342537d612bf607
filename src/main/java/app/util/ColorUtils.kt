package app.util

import android.graphics.Color

/**
 * Converts colours between the screens' form, a "#RRGGBB" string, and the server's form, the RGB value as an
 * integer. A missing colour is shown in the default colour.
 */
object ColorUtils {

    private const val DEFAULT_COLOR = "#2196F3"

    fun defaultColor(): String = DEFAULT_COLOR

    fun getDefaultColor(): String = DEFAULT_COLOR

    /** The server's integer as "#RRGGBB" (alpha dropped); null gives the default colour. */
    fun toColorString(color: Int?): String =
        if (color == null) DEFAULT_COLOR else String.format("#%06X", color and 0xFFFFFF)

    fun fromEntityColor(color: Int?): String = toColorString(color)

    fun convertColor(color: Int?): String = toColorString(color)

    /** The colour of a team, which the server sends as an integer like the others. */
    fun priorityToColor(color: Int?): String = toColorString(color)

    /** "#RRGGBB" (or any form Color.parseColor reads) as the server's RGB integer. */
    fun toEntityColor(color: String): Int = Color.parseColor(color) and 0xFFFFFF
}
