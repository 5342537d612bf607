/*
 * Immutable, Serializable attachment reference: id, name and type are required, while the two
 * attachment document fields map to snake_case JSON keys and default to null.
 */
package app.drug.search2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AttachmentRef(
        val id: String,
        val name: String,
        val type: String,
        @SerializedName("attachment_document_id")
        val attachmentDocumentId: String? = null,
        @SerializedName("attachment_document_branch")
        val attachmentDocumentBranch: String? = null
) : Serializable
