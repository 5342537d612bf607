package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter has a default, so PaymentHistory() builds an empty record. Contract dates are
 * Dates while receipt dates stay strings.
 */
class PaymentHistory(@c_2("paymentName")
                     var paymentName: String? = null,
                     @c_2("contractStartDate")
                     var contractStartDate: java.util.Date? = null,

                     @c_2("contractEndDate")
                     var contractEndDate: java.util.Date? = null,

                     @c_2("receiptDate")
                     var receiptDate: String? = null,
                     @c_2("receiptLimitDate")
                     var receiptLimitDate: String? = null)
