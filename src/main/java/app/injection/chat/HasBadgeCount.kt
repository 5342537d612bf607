/*
 * Lets an implementer report a badge count, or null when it has none.
 */
package app.injection.chat

interface HasBadgeCount {
    fun getBadgeCount(): Int?
}
