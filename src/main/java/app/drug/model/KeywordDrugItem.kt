package app.drug.model

import app.drug.entity.DrugDetailEntry
import app.drug.search2.SelectableCategory

/**
 * フリーワード医薬品情報 / Free word drug item
 */
class KeywordDrugItem {

    /**
     *  医薬品情報 / Drug information
     */
    var basic: Drug2? = null

    /**
     *  カテゴリー (タグ) / Categories (Tags)
     */
    var categories = mutableListOf<SelectableCategory>()

    /**
     * 医薬品お知らせ情報(お知らせ) / Drug Announcement information (Announcement)
     */
    var attachments = mutableListOf<DrugNotice>()

    /**
     * 区分 / Category
     */
    var expandType: Int = -1

    /**
     * Marked (お気に入り状態) / Marked (favorite state)
     */
    var isMarked: Boolean = false

    /**
     * 薬剤情報 / Drug information
     */
    var item: DrugDetail? = null

    /**
     * 関連した添付文書 / Associated Package Inserts
     */
    var attachmentBasic: Drug2? = null

    /**
     * カテゴリー (タグ) / Category (Tags)
     * アイテムを選択する場合、選択されたアイテム / When selecting an item, selected item.
     */
    var category: SelectableCategory? = null

    /**
     * おしらせ情報(お知らせ) / Notice information (Notice)
     * アイテムを選択する場合、選択されたアイテム / When selecting an item, selected item.
     */
    var attachment: DrugNotice? = null

    /**
     * 薬剤の詳細情報が展開されているかどうか / Whether the detailed drug information is expanded
     */
    var isExpand: Boolean? = null

    /**
     * フッタか / Is footer?
     */
    var isFooter: Boolean = false

    constructor()

    /**
     * This constructor and the parameterless one conflict: a call with no arguments matches both,
     * so isFooter is best passed by name.
     */
    constructor(isFooter: Boolean = false) {
        this.isFooter = isFooter
    }

    /**
     * This constructor never sets categories, attachments, isExpand or isFooter; they keep their
     * defaults of empty lists, null and false.
     */
    constructor(basic: Drug2? = null,
                category: SelectableCategory? = null,
                attachment: DrugNotice? = null,
                expandType: Int = -1,
                isMarked: Boolean = false,
                item: DrugDetail? = null,
                attachmentBasic: Drug2? = null
    ) {
        this.basic = basic
        this.category = category
        this.attachment = attachment
        this.expandType = expandType
        this.isMarked = isMarked
        this.item = item
        this.attachmentBasic = attachmentBasic
    }

    /**
     * Drug detail entryを KeywordDrugItem にコンバート
     * @param entity drug detail entity
     * @return drug detail model
     */
    companion object {
        @JvmStatic
        fun convertFromEntity(entity: DrugDetailEntry): KeywordDrugItem {
            val item = KeywordDrugItem()

            // Only basic, categories and attachments are filled from the entity; expandType stays
            // -1, isMarked false, and item, attachmentBasic, category and attachment stay null.
            item.basic = Drug2.convertFromEntity(entity.basic)

            // A null category or attachment list leaves the matching list empty rather than null.
            entity.categories?.let {
                for (cate in it) {
                    item.categories.add(SelectableCategory.convertFromEntity(cate))
                }
            }

            entity.attachments?.let {
                for (nt in it) {
                    item.attachments.add(DrugNotice.convertFromEntity(nt))
                }
            }

            return item
        }
    }
}
