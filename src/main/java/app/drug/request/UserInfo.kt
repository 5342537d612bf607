package app.drug.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so a partially filled instance is possible; check
 * each value before use.
 */
class UserInfo {
    @c_2("apiKey")
    var apiKey: String? = null

    @c_2("avatar")
    var avatar: String? = null

    @c_2("color")
    var color: String? = null

    @c_2("firstName")
    var firstName: String? = null

    @c_2("lastName")
    var lastName: String? = null

    @c_2("officeUserId")
    var officeUserId: String? = null

    @c_2("roomId")
    var roomId: String? = null

    @c_2("roomSession")
    var roomSession: String? = null

    @c_2("userToken")
    var userToken: String? = null

}
