/*
 * Holds one nullable office user id, null by default.
 */
package app.article

class OfficeUser (
   val officeUserId : String?=null
)
