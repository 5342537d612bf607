/*
 * Enumerates search modes with codes 0 to 7; several modes have a variant that adds filtering.
 */
package app.drug.search2

enum class SearchType(val type: Int) {
    BY_CODE(0),
    ONE_DRUG(1),
    ONE_DRUG_AND_FILTER(2),
    BY_GENERIC_AND_EFFECT(3),
    BY_GENERIC_AND_EFFECT_AND_FILTER(4),
    MULTI_DRUGS(5),
    MULTI_DRUGS_AND_FILTER(6),
    NON_ORIGINAL_DRUGS(7);
}
