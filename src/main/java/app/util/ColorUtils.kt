package app.util

/**
 * Colours of calendars, events and shift teams. The screens keep a colour as a "#RRGGBB" text
 * (for Color.parseColor); the server and the local cache keep it as the number 0xRRGGBB.
 * A missing colour is the default colour.
 */
object ColorUtils {
    private const val DEFAULT_COLOR = "#4A90E2"

    @JvmStatic
    fun defaultColor(): String = DEFAULT_COLOR

    @JvmStatic
    fun getDefaultColor(): String = DEFAULT_COLOR

    /** "#RRGGBB" of the number, or the default colour for null. */
    @JvmStatic
    fun toColorString(color: Int?): String = color?.let { String.format("#%06X", 0xFFFFFF and it) } ?: DEFAULT_COLOR

    @JvmStatic
    fun convertColor(color: Int?): String = toColorString(color)

    @JvmStatic
    fun fromEntityColor(color: Int?): String = toColorString(color)

    /** A shift team's colour, sent as a number. */
    @JvmStatic
    fun priorityToColor(color: Int?): String = toColorString(color)

    /** The number of a "#RRGGBB" text; the default colour's number when it is not one. */
    @JvmStatic
    fun toEntityColor(color: String?): Int =
        (color ?: DEFAULT_COLOR).removePrefix("#").toIntOrNull(16) ?: DEFAULT_COLOR.removePrefix("#").toInt(16)
}
