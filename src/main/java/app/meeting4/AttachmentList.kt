/*
 * Wraps a nullable, mutable list of medical file requests as attachments.
 */
package app.meeting4

class AttachmentList(var attachments: ArrayList<MedicalFileRequest>? = null)
