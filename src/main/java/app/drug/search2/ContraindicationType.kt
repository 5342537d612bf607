/*
 * Pairs each contraindication type with a string flag, "1" through "4".
 */
package app.drug.search2

enum class ContraindicationType(val flag: String) {
    DRUG_CONTRAINDICATION("1"),
    INJECTION_COMPATIBILITY("2"),
    LACTATING_WOMAN("3"),
    PREGNANT("4");
}
