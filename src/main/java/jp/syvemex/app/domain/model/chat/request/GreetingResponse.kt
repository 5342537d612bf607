/*
 * Gson target for a greeting payload with four nullable text fields, which
 * UserGreeting.convertFromResponseEntity copies into a UserGreeting.
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.gson.annotations.SerializedName

class GreetingResponse {
    @SerializedName("greeting")
    var greeting: String? = null

    @SerializedName("jobTypeName")
    var jobTypeName: String? = null

    @SerializedName("officeName")
    var officeName: String? = null

    @SerializedName("userName")
    var userName: String? = null
}
