package app.meeting.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * フォロー状態列挙体.
 */
enum class FollowStatus {
    /**
     * Each value carries its serialized code "0" to "2" in this annotation; renaming a constant
     * keeps the code, but changing a code breaks stored data.
     */
    @c_2("0")
    NONE,
    @c_2("1")
    FOLLOW,
    @c_2("2")
    UN_FOLLOW
}
