/*
 * Gson-mapped record of an article's recipients, where the JSON key userInListTo fills
 * isUserInListTo. The count and the id list arrive as separate fields, and nothing keeps them
 * consistent.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleToUsers (

    @SerializedName("articleId")
    var articleId: String?,

    @SerializedName("toUserSize")
    var toUserSize: Int?,

    @SerializedName("toUsers")
    var toUsers: List<String>?,

    @SerializedName("userInListTo")
    var isUserInListTo: Boolean?

) {
    override fun toString(): String {
        return "ArticleToUsersEntity(articleId=$articleId, toUserSize=$toUserSize, toUsers=$toUsers, isUserInListTo=$isUserInListTo)"
    }
}
