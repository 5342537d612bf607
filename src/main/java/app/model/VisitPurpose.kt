package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 *
 * Purpose of a visit
 */
class VisitPurpose {

    /**
     * All three fields stay null when the source omits them.
     */
    @c_2("productType")
    var productType: String? = null

    @c_2("purposeCode")
    var purposeCode: String? = null

    @c_2("purposeName")
    var purposeName: String? = null

}
