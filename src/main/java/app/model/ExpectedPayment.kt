package app.model

import com.google.gson.annotations.SerializedName as c_2

/***
 * payment schedule
 */
open class ExpectedPayment {

    /**
     * Defaults to 0 when the amount is absent, so zero cannot be told apart from a missing value.
     */
    @c_2("expectedAmount")
    var expectedAmount: Int = 0

    @c_2("expectedDate")
    var expectedDate: String? = null
}
