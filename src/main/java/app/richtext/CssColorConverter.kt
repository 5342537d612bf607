/*
 * Reduces an inline CSS style string to its color declarations and rewrites six-digit hex colors
 * in them as rgb() text. filterColorStyles splits and filters the declarations, then passes each
 * kept one through replaceHexColors, which converts every match with colorHexToRgb.
 */
package app.richtext

import java.util.regex.Pattern

object CssColorConverter {

    // ----------------------------
    // Rule-based inline CSS filter
    // ----------------------------
    fun filterColorStyles(style: String?): String {
        if (style.isNullOrEmpty()) return ""

        val result = StringBuilder()

        val entries = style
            .split(";")
            .reversed()
            .dropWhile { it.isEmpty() } // drop trailing empty entries
            .reversed()

        val iterator = entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.trim { it <= ' ' }.isEmpty()) continue

            // Entries naming background are dropped first, so
            // "color:#FF0000;background-color:#fff;font-size:12px;" yields "color:rgb(255, 0, 0)".
            if (entry.contains("background")) continue
            if (!entry.contains("color")) continue

            var colorStyle = replaceHexColors(entry)

            if (result.isEmpty()) {
                result.append(colorStyle)
            } else {
                result.append(";").append(colorStyle)
            }
        }

        return result.toString()
    }

    // ----------------------------
    // Hex -> RGB replacement
    // ----------------------------
    fun replaceHexColors(input: String): String {
        // Only six-digit hex matches, so a short form such as #fff is left unchanged.
        val pattern = Pattern.compile("#([a-fA-F0-9]{6})")
        val matcher = pattern.matcher(input)
        val sb = StringBuffer()

        while (matcher.find()) {
            val hex = matcher.group()
            val rgb = colorHexToRgb(hex)
            matcher.appendReplacement(sb, rgb)
        }
        matcher.appendTail(sb)

        return sb.toString()
    }

    private fun colorHexToRgb(hex: String): String {
        val clean = if (hex.startsWith("#")) hex.substring(1) else hex

        // Each digit pair is parsed in base 16, so #1A2B3C gives rgb(26, 43, 60).
        val r = clean.substring(0, 2).toInt(16)
        val g = clean.substring(2, 4).toInt(16)
        val b = clean.substring(4, 6).toInt(16)

        return "rgb($r, $g, $b)"
    }
}
