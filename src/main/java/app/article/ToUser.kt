/*
 * Data class holding one non-null office user id.
 */
package app.article

data class ToUser(
   var officeUserId : String
)
