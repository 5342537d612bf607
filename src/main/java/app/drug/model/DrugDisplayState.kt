/*
 * Decides which parts of a drug search result screen start expanded or shown. getResultDisplayCase
 * maps a search type and match count to a new DrugDisplayState and never reads or changes this
 * instance's own fields. Every flag a branch does not name keeps its constructor default.
 * isSearchWithFilter reads the current search type from the application environment rather than
 * from this object.
 */
package app.drug.model

import app.content.change.DrugDocumentRequest
import app.drug.search2.SearchType
import app.drug.search2.SearchType.*
import app.util.AppEnvironment

class DrugDisplayState(
    var isDrugExpand: Boolean = true,
    var isDrugExpandable: Boolean = true,
    var isDrugExpandDropdownDisplay: Boolean = true,
    var isMarkedCategoriesExpand: Boolean = true,
    var isMarkedCategoriesHeaderDisplay: Boolean = false,
    var isCategoriesExpand: Boolean = false,
    var isInjectionCompatibilityDisplay: Boolean = false,
    var isInjectionCompatibilitySubExpand: Boolean = true,
    var isInjectionCompatibilitySubHeaderDisplay: Boolean = false,
    var isAttachmentExpand: Boolean = false,
    var isSubHeaderDisplay: Boolean = false,
    var searchCondition: DrugDocumentRequest? = null
) {
    // Builds the display state for the given search type and number of matches.
    fun getResultDisplayCase(
        analysisSearchCondition: SearchType,
        matchResultCount: Int
    ): DrugDisplayState {
        // Only exactly one match counts as single. hasResults is false for zero and for negative
        // counts.
        val isSingleResult = matchResultCount == 1
        val hasResults = matchResultCount > 0
        when (analysisSearchCondition) {
            // A lookup by code keeps the drug section open and hides both the expand toggle and
            // its dropdown, so the user cannot collapse it.
            BY_CODE -> {
                return DrugDisplayState(isDrugExpand = true, isDrugExpandable = false, isDrugExpandDropdownDisplay = false)
            }
            ONE_DRUG -> {
                // With one match the drug section opens. With 0 or 2 matches it stays closed,
                // while categories and attachments open in both cases.
                return DrugDisplayState(isDrugExpand = isSingleResult, isCategoriesExpand = true, isAttachmentExpand = true)
            }
            ONE_DRUG_AND_FILTER -> {
                return DrugDisplayState(isDrugExpand = false, isInjectionCompatibilitySubHeaderDisplay = true, isSubHeaderDisplay = true)
            }
            BY_GENERIC_AND_EFFECT -> {
                return DrugDisplayState(isDrugExpand = isSingleResult, isCategoriesExpand = true, isAttachmentExpand = true)
            }
            BY_GENERIC_AND_EFFECT_AND_FILTER -> {
                // The compatibility section and its sub-header are exclusive here. With 3 matches
                // the section shows and the sub-header hides; with 0 matches it is the other way
                // round.
                return DrugDisplayState(isDrugExpand = false, isInjectionCompatibilityDisplay = hasResults, isInjectionCompatibilitySubHeaderDisplay = !hasResults, isSubHeaderDisplay = true)
            }
            MULTI_DRUGS -> {
                return DrugDisplayState(isDrugExpand = false, isCategoriesExpand = true, isAttachmentExpand = true)
            }
            MULTI_DRUGS_AND_FILTER -> {
                return DrugDisplayState(isDrugExpand = false, isInjectionCompatibilityDisplay = true,
                    isInjectionCompatibilitySubExpand = false, isSubHeaderDisplay = true)
            }
            NON_ORIGINAL_DRUGS -> {
                // Non-original results start collapsed with no expand dropdown, and all other
                // flags keep their defaults.
                return DrugDisplayState(isDrugExpand = false, isDrugExpandDropdownDisplay = false)
            }
        }
    }

    /**
     * True only for the three filtered search types, which are compared by identity. The value
     * does not depend on this instance or on getResultDisplayCase.
     */
    val isSearchWithFilter: Boolean
        get() {
            val searchType : SearchType = AppEnvironment.instance.application.currentSearchType()
            return (searchType === ONE_DRUG_AND_FILTER
                    || searchType === MULTI_DRUGS_AND_FILTER
                    || searchType === BY_GENERIC_AND_EFFECT_AND_FILTER)
        }

}
