package search

/**
 * How a drug search result is shown: one drug, several, by generic name or effect, by code, or the
 * non-original drugs of one drug; "AND_FILTER" when a category or instruction filter is set.
 * [type] travels in the DRUG_SEARCH_TYPE extra, so no mode uses 0 (an absent extra).
 */
enum class DrugSearchMode(val type: Int) {
    ONE_DRUG(1),
    ONE_DRUG_AND_FILTER(2),
    MULTI_DRUGS(3),
    MULTI_DRUGS_AND_FILTER(4),
    BY_GENERIC_AND_EFFECT(5),
    BY_GENERIC_AND_EFFECT_AND_FILTER(6),
    BY_CODE(7),
    NON_ORIGINAL_DRUGS(8)
}
