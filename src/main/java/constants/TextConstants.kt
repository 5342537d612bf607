package constants

/**
 * Texts that the models put in place of others: a line break in a one-line title becomes a space.
 */
object TextConstants {
    fun newlineReplacement(): String = " "
}
