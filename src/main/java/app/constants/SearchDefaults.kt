/*
 * Holds the drug-information sections a search can choose from, built once on first access.
 * drugItems pairs a numeric-string code and a key with a Japanese name, and drugItemLabels gives
 * display labels in the same order. Both lists have 19 entries, and items starts empty.
 */
package app.constants

import app.drug.search2.SelectableCategory

object SearchDefaults {
    /**
     * This is one ArrayList for the whole process, so any change to it or to its entries is seen
     * by every later reader.
     */
    val drugItems: ArrayList<SelectableCategory>
    val drugItemLabels: List<String>
    /**
     * It starts empty, and nothing in this object adds to it.
     */
    val items: ArrayList<SelectableCategory> = arrayListOf()

    init {
        // Codes repeat across entries ("1" for effect and drug_contraindication, "4" for
        // contraindicate and lactating_woman), so only the key string differs in each. Four
        // entries pass isSelected = false, and the rest take the constructor's default.
        drugItems = arrayListOf(
            SelectableCategory("1", "effect", name = "効能｜効果"),
            SelectableCategory("2", "usage", name = "用法｜用量"),
            SelectableCategory("4", "contraindicate", name = "禁忌"),
            SelectableCategory(
                "1",
                "drug_contraindication",
                name = "併用禁忌",
                isSelected = false
            ),
            SelectableCategory(
                "9",
                "application_caution",
                name = "適用上の注意"
            ),
            SelectableCategory(
                "5",
                "careful_dose",
                name = "特定の背景を有する患者に関する注意"
            ),
            SelectableCategory("7", "elderly_dose", name = "高齢者"),
            SelectableCategory("8", "child_dose", name = "小児"),
            SelectableCategory("4", "lactating_woman", name = "授乳婦", isSelected = false),
            SelectableCategory("3", "pregnant", name = "妊婦", isSelected = false),
            SelectableCategory(
                "6",
                "serious_adverse_event",
                name = "重大な副作用"
            ),
            SelectableCategory(
                "2",
                "injection_incompatibility",
                name = "注射配合変化",
                isSelected = false
            ),
            SelectableCategory("3", "action_mechanism", name = "作用機序"),
            SelectableCategory("10", "additive", name = "添加物"),
            SelectableCategory("11", "store", name = "貯法"),
            SelectableCategory("12", "package", name = "包装"),
            SelectableCategory(
                "14", "drug_pricelisting",
                name = "薬価基準収載年月"
            ),
            SelectableCategory(
                "15",
                "marketing_start", name = "販売開始年月"
            ),
            SelectableCategory("13", "price", name = "薬価")
        )
        // Index i labels drugItems[i]. Four labels are longer than the matching names, for example
        // 高齢者への投与 for 高齢者.
        drugItemLabels = listOf(
            "効能｜効果", "用法｜用量", "禁忌", "併用禁忌",
            "適用上の注意", "特定の背景を有する患者に関する注意",
            "高齢者への投与", "小児への投与",
            "授乳婦の投与可否", "妊婦の投与可否",
            "重大な副作用", "注射配合変化", "作用機序",
            "添加物", "貯法", "包装", "薬価基準収載年月",
            "販売開始年月", "薬価"
        )
    }
}
