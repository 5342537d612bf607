/*
 * Groups a file id, office id and optional send-to-medical-staff flag.
 */
package app.meeting4

class MedicalFileRequest(
    var fileId: String? = null,
    var officeId: String? = null,
    var sendToMedicalStaff: Boolean? = null
)
