/*
 * Holds group post text and recipients; hasContent is true when either text field is non-empty,
 * ignoring toUsers.
 */
package app.article

data class TempGroupPost(
    val content: String?,
    val contentsFormatted: String?,
    val toUsers: ArrayList<String>?
) {
    fun hasContent(): Boolean {
        if (content.isNullOrEmpty() && contentsFormatted.isNullOrEmpty()) {
            return false
        }
        return true
    }
}
