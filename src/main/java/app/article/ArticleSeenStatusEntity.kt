package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * Ids are read from the "articleIds" key and may be null.
 */
data class ArticleSeenStatusEntity(@c_2("articleIds")
                                   var articleIds: List<String>?
)
