/*
 * Three payment feature levels, each carrying its own name as value.
 */
package app.meeting4

enum class PaymentFeatureType(val value: String) {
    RESTRICTED("RESTRICTED"),
    FULL_FUNCTION("FULL_FUNCTION"),
    LITE_FUNCTION("LITE_FUNCTION")
}
