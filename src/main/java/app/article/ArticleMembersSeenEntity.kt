package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list is nullable and mutable, so callers may add ids in place.
 */
data class ArticleMembersSeenEntity(
    @c_2("officeUserIds")
    var officeUserIds: MutableList<String>?,
)
