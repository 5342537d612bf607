/*
 * Gson-mapped company record holding address, name and phone, each left null when its JSON key is
 * missing.
 */
package app.drug.entity

import com.google.gson.annotations.SerializedName

class CompanyInfo {
    @SerializedName("address")
    var address: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("phone")
    var phone: String? = null
}
