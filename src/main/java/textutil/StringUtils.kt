package textutil

/** Checks on text that a user typed (InputValidator). */
object StringUtils {

    /** True when the text holds a blank, a line break or another control character, which no password may hold. */
    fun isInvalidInput(text: String): Boolean = text.any { it.isWhitespace() || Character.isISOControl(it) }
}
