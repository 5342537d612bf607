/*
 * Immutable bundle of a favorite-state change with its ids and position.
 */
package app.message

data class FavoriteStatePackage(
        val officeUserId: String, val contentId: String,
        val favoriteState: Boolean, val position: Int)
