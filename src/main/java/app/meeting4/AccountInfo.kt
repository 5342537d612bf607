/*
 * Extends UserData with a nullable accountType string that Gson reads from the JSON key
 * accountType.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class AccountInfo : UserData() {
    @SerializedName("accountType")
    var accountType: String? = null
}
