/*
 * One payment history entry read by Gson; contract dates become Date objects, while receipt dates
 * stay strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class can also be built with no arguments.
 */
class PaymentHistory(@SerializedName("paymentName")
                     var paymentName: String? = null,
                     @SerializedName("contractStartDate")
                     var contractStartDate: java.util.Date? = null,

                     @SerializedName("contractEndDate")
                     var contractEndDate: java.util.Date? = null,

                     @SerializedName("receiptDate")
                     var receiptDate: String? = null,
                     @SerializedName("receiptLimitDate")
                     var receiptLimitDate: String? = null)
