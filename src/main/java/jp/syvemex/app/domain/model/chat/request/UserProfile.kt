/*
 * Holds a user's job type, office and name, with the JSON key Gson maps to each field.
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.gson.annotations.SerializedName

class UserProfile {
    @SerializedName("jobTypeName")
    var jobTypeName: String? = null

    @SerializedName("officeName")
    var officeName: String? = null

    @SerializedName("userName")
    var userName: String? = null
}
