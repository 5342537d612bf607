/*
 * One expected payment, an amount and a date kept as raw text, read by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

/***
 * payment schedule
 */
open class ExpectedPayment {

    @SerializedName("expectedAmount")
    var expectedAmount: Int = 0

    @SerializedName("expectedDate")
    var expectedDate: String? = null
}
