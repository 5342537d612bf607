package app.article

import com.google.gson.annotations.SerializedName

/**
 * REQUEST ARTICLE SEEN ENTITY
 */
data class RequestArticleSeenEntity(
    @field:SerializedName("articleIds")
    var articleIds: List<String>? = null,

    @field:SerializedName("forceUpdate")
    var forceUpdate: Boolean = false
)
