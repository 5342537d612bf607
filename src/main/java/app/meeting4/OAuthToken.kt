/*
 * Maps the access_token and refresh_token fields of a token response to two nullable strings.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class OAuthToken {
    @SerializedName("access_token")
    var oauthToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
