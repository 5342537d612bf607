/*
 * Wraps a single, non-null payment feature level as a data class.
 */
package app.meeting4

data class PaymentResponse(
    var paymentFeatureType: PaymentFeatureType
)
