/*
 * Pairs each compatibility status with a string code, from "-1" for incompatible to "2".
 */
package app.drug.search2

enum class CompatibilityStatus(val status: String) {
    INCOMPATIBLE("-1"),
    NO_COMPATIBILITY_DATA("0"),
    COMPATIBLE("1"),
    COMPATIBLE_WITH_CONDITION("2");
}
