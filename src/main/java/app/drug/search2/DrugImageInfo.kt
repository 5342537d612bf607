/*
 * Serializable holder of optional drug image fields; every field, including position, defaults to
 * null.
 */
package app.drug.search2

import java.io.Serializable

class DrugImageInfo(
    var drugImage: String? = null,
    var drugImagePack: String? = null,
    var yjCode: String? = null,
    var attachmentDocumentId: String? = null,
    var attachmentDocumentBranch: String? = null,
    var position: Int? = null) : Serializable
