/*
 * Pairs an expand type string with the keyword drug item it expands.
 */
package app.drug.search2

import app.drug.model.KeywordDrugItem

class ExpandInfo(
    val typeExpand: String,
    val infoDetailExpand: KeywordDrugItem
)
