/*
 * Model for injection details: the injection and target conditions, a memo, a quotation and a
 * replaceable-drug flag. The companion converter copies the five fields of an InjectionInfo entity
 * by position into the full constructor.
 */
package app.drug.model

import app.drug.entity.InjectionInfo

/**

 *注射の詳細 / Details of injection

 */

class DrugNote {

    /**

     * 注射条件 / Injection condition

     */

    var injectionCondition: String? = null

    /**

     * 対象条件 / Target condition

     */

    var targetCondition: String? = null

    /**

     * コメント / Comment

     */

    var memo: String? = null

    /**

     * 参照 / Quotation

     */

    var quotation: String? = null

 

    /**

     * （フラグ）で置き換え可能な薬 / Drugs replaceable by (Flag)

     */

    var isReplaceableDrug: Boolean = false

 

    /**
     * Leaves every string null and the flag false.
     */
    constructor()

 

    /**
     * The converter passes its arguments by position, and the first four parameters are all
     * String?, so reordering them would silently swap the text fields.
     */
    constructor(

        injectionCondition: String? = null,

        targetCondition: String? = null,

        memo: String? = null,

        quotation: String? = null,

        isReplaceableDrug: Boolean = false

    ) {

        this.injectionCondition = injectionCondition

        this.targetCondition = targetCondition

        this.memo = memo

        this.quotation = quotation

        this.isReplaceableDrug = isReplaceableDrug

    }

 

    /**

     * InjectionInfoのコンバート / Convert InjectionInfo

     */

    companion object {

        @JvmStatic
        fun convertFromEntity(entity: InjectionInfo): DrugNote {

 

            return DrugNote(entity.injectionCondition, entity.targetCondition, entity.memo,

                entity.quotation,entity.isReplaceableDrug)

        }

    }

}
