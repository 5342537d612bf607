/*
 * Wraps a nullable list of medical office users from one response.
 */
package app.response

data class ListQRMedicalOfficeUserResponse(
    var items: ArrayList<QRMedicalOfficeUser>? = null
)
