/*
 * Immutable bundle of a confirm-state change with its ids and position.
 */
package app.message

data class ConfirmStatePackage(
        val parentId: String, val contentId: String, val officeUserId: String,
        val confirmState: Boolean, val isArticle: Boolean, val position: Int)
