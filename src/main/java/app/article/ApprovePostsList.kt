/*
 * Gson wrapper for the approvePosts array, which stays null when the key is missing.
 */
package app.article

import com.google.gson.annotations.SerializedName

class ApprovePostsList {
    @SerializedName("approvePosts")
    var approvePosts: List<ApprovePost>? = null
}
