/*
 * One search condition choice with its value, key and a mutable selected flag.
 */
package app.drug.search2

class SearchCondition2(
    val conditionValue: String,
    val key: String,
    var isSelected: Boolean)
