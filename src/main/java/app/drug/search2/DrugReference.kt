/*
 * Mutable holder of optional drug link and attachment fields; only event has no default and must
 * be given.
 */
package app.drug.search2

class DrugReference(
    var yjCode: String? = null,
    var drugName: String? = null,
    var link: String? = null,
    var attachmentDocumentId: String? = null,
    var attachmentDocumentBranch: String? = null,
    var category: String? = null,
    var attachment: String? = null,
    var event: String)
