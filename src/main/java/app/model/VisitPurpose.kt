/*
 * One visit purpose, pairing a code and display name with a product type, read by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 *
 * Purpose of a visit
 */
class VisitPurpose {

    @SerializedName("productType")
    var productType: String? = null

    @SerializedName("purposeCode")
    var purposeCode: String? = null

    @SerializedName("purposeName")
    var purposeName: String? = null

}
