/*
 * Holds group and office user ids, optional article and comment ids, and three flags.
 */
package app.message

data class SeenContentPackage (
    val groupId: String,
    val articleId: String?,
    val commentId: String?,
    val isArticle: Boolean,
    val officeUserId: String,
    val hasToUser: Boolean,
    val forceUpdate: Boolean
)
