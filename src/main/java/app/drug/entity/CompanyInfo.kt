package app.drug.entity

import com.google.gson.annotations.SerializedName as c_2

class CompanyInfo {
    /**
     * All fields stay null when the corresponding key is missing from the payload.
     */
    @c_2("address")
    var address: String? = null

    @c_2("name")
    var name: String? = null

    @c_2("phone")
    var phone: String? = null
}
