package jp.syvemex.app.domain.model.common

import app.search2.TargetScope

/** The kind of group a search runs in (the group search screens); the server names it by the same word. */
enum class RoomFilter {
    INSIDE_GROUP,
    OUTSIDE_GROUP,
    HANDLING_GROUP;

    fun convertToEntity(): TargetScope = TargetScope.valueOf(name)
}
