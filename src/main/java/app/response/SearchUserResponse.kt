/*
 * Wraps a nullable list of users found by a user search.
 */
package app.response

data class SearchUserResponse(
    var items: ArrayList<QRMedicalOfficeUser>? = null
)
