package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields, including toUsers, are nullable.
 */
data class ArticleToUserDetailEntity(
    @c_2("groupId")
    var groupId: String?,
    @c_2("articleId")
    var articleId : String?,
    @c_2("toUsers")
    var toUsers:List<ToUserInfo>?
)
