/*
 * Gson reads and writes these follow states as the strings "0", "1" and "2".
 */
package app.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * フォロー状態列挙体.
 */
enum class FollowStatus {
    @SerializedName("0")
    NONE,
    @SerializedName("1")
    FOLLOW,
    @SerializedName("2")
    UN_FOLLOW
}
