/*
 * Gson data class wrapping a nullable list of article ids under articleIds.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleSeenStatusEntity(@SerializedName("articleIds")
                                   var articleIds: List<String>?
)
