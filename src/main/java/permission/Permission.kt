/*
 * One permission's outcome: granted, or denied and possibly blocked from asking again.
 */
package permission

data class Permission(val permission: String, val granted: Boolean, val preventAskAgain: Boolean)
