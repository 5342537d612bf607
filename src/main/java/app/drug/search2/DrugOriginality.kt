/*
 * Pairs original and non-original drugs with integer status 0 and 1.
 */
package app.drug.search2

enum class DrugOriginality(val status: Int) {
    ORIGINAL(0),
    NON_ORIGINAL(1);
}
