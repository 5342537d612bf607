/*
 * Gson data class carrying a nullable, mutable list of office user ids.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleMembersSeenEntity(
    @SerializedName("officeUserIds")
    var officeUserIds: MutableList<String>?,
)
