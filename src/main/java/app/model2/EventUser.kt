/*
 * Holds a user's entry for an event: a status, office details, an image URL and name fields,
 * including kana forms. Every field defaults to null.
 */
package app.model2

data class EventUser(
    var eventId: String? = null,
    var officeUserId: String? = null,
    var status: String? = null,
    var officeName: String? = null,
    var officeType: String? = null,
    var imageUrl: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,
    var firstNameKana: String? = null,
    var lastNameKana: String? = null
)
