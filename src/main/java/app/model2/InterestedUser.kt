/*
 * Holds one interested user's office user ID, doctor name, office name, image URL and last name,
 * all defaulting to empty strings.
 */
package app.model2

data class InterestedUser(
    var officeUserId: String = "",
    var doctorName: String = "",
    var officeName: String = "", // 事務所名
    var imageUrl: String = "",
    var lastName: String = ""
) {
    override fun toString(): String {
        return "WLInterestedUser(officeUserId=$officeUserId, doctorName=$doctorName, officeName=$officeName, imageUrl=$imageUrl, lastName=$lastName)"
    }
}
