/*
 * Gson data class pairing group and article ids with a nullable ToUserInfo recipient list.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleToUserDetailEntity(
    @SerializedName("groupId")
    var groupId: String?,
    @SerializedName("articleId")
    var articleId : String?,
    @SerializedName("toUsers")
    var toUsers:List<ToUserInfo>?
)
