/*
 * Gson model of a user. It holds names, avatar and colour, office user id, room id and session,
 * and the API key and user token, all as nullable strings.
 */
package app.drug.request

import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("apiKey")
    var apiKey: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("officeUserId")
    var officeUserId: String? = null

    @SerializedName("roomId")
    var roomId: String? = null

    @SerializedName("roomSession")
    var roomSession: String? = null

    @SerializedName("userToken")
    var userToken: String? = null

}
