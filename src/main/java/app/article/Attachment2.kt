/*
 * Wraps a single file id; toString prints it as Attachment.
 */
package app.article

data class Attachment2(
        var fileId: String
) {
    override fun toString(): String {
        return "Attachment(fileId=$fileId)"
    }
}
