package app.drug.model

import app.drug.entity.DrugSummary

/**
 * 	医薬品
 */
class DrugItem(
    id: Long = 0,
    yjCode: String? = null,
    imageUrl: String? = null,
    identificationCode: String? = null,
    brandName: String? = null,
    genericFlag: Int = 0,
    expandType: Int = -1,
    attachmentDocumentId: String? = null,
    attachmentDocumentBranch: String? = null,
    isFooter: Boolean = false
) {

    /**
     * ID / ID
     */
    var id: Long = id

    /**
     * YJコード / YJ code.
     */
    var yjCode: String? = yjCode

    /**
     * 画像のurl / URL image
     */
    var imageUrl: String? = imageUrl

    /**
     * 識別コード / Identification Code
     */
    var identificationCode: String? = identificationCode

    /**
     * 商品名 / Brand name
     */
    var brandName: String? = brandName

    /**
     * 後発品フラグ / Generic flag
     */
    var genericFlag: Int = genericFlag

    /**
     *  区分 / Category
     */
    var expandType: Int = expandType

    /**
     * 関連した添付文書ID / document id of attachment
     */
    var attachmentDocumentId: String? = attachmentDocumentId

    /**
     * 関連した添付文書ブランチ / document branch of attachment
     */
    var attachmentDocumentBranch: String? = attachmentDocumentBranch

    /**
     * フッタか / Is footer?
     */
    var isFooter: Boolean = isFooter

    /**
     * Converts DrugSummary to DrugItem
     * @param entity DrugSummary
     * @return DrugItem
     */
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: DrugSummary): DrugItem {
            // Every field except id and isFooter is copied from the entity, so id stays 0 and
            // isFooter stays false on a converted item.
            val model = DrugItem()

            model.yjCode = entity.yjCode
            model.imageUrl = entity.imageUrl
            model.identificationCode = entity.identificationCode
            model.brandName = entity.brandName
            // genericFlag and expandType are copied as plain Ints, so an entity value overrides
            // the defaults of 0 and -1.
            model.genericFlag = entity.genericFlag
            model.expandType = entity.expandType
            model.attachmentDocumentId = entity.attachmentDocumentId
            model.attachmentDocumentBranch = entity.attachmentDocumentBranch

            return model
        }
    }
}
