/*
 * Holds one uploaded document's URL, name, size, upload type, shared ID and extension, with no
 * defaults, so every field must be supplied.
 */
package app.model2

data class UploadedDocument(
    var documentUrl: String, // 文件URL
    var documentName: String, // 文件名
    var documentSize: String, // 文件大小
    var documentUploadType: Int,
    var sharedDocumentId: String, // 文件ID
    var documentExtension: String
) {
    override fun toString(): String {
        return "WLDocument(documentUrl=$documentUrl, documentName=$documentName, documentSize=$documentSize, documentUploadType=$documentUploadType, sharedDocumentId=$sharedDocumentId, documentExtension=$documentExtension)"
    }
}
