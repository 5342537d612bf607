/*
 * Wraps a nullable list of medical offices returned in one response.
 */
package app.response

data class ListQRMedicalOfficeResponse(
    var medicalOffices: ArrayList<QRMedicalOffice>? = null
)
