/*
 * Bundles what a results display needs: an Android Context, an optional code-search DrugItem or
 * keyword-search KeywordDrugItem, and two display flags.
 */
package app.drug.model

import android.content.Context

/**
 * 医薬品情報を表示するための構成を可能にする / Enables configuration to display medical information.
 */
class DrugResultsConfig {
    /**
     * Only the two flags can change after construction; the context and the result items are
     * read-only.
     */
    var isShowBreakLine: Boolean = false
    var isMarkedCategories: Boolean = false
    val drugResultsByKeyword: KeywordDrugItem?
    val drugResultsByCode: DrugItem?
    val context: Context

    /**
     * Both result items default to null, so a caller may supply one, both or neither.
     */
    constructor(
        context: Context,
        drugResultsByCode: DrugItem? = null,
        drugResultsByKeyword : KeywordDrugItem? = null,
        isShowBreakLine : Boolean = false,
        isMarkedCategories : Boolean = false) {
        this.context = context
        this.drugResultsByCode = drugResultsByCode
        this.drugResultsByKeyword = drugResultsByKeyword
        this.isShowBreakLine = isShowBreakLine
        this.isMarkedCategories = isMarkedCategories
    }
}
