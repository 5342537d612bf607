/*
 * Gson reads the strings "0", "1" and "2" as NORMAL, BLOCK_1 and BLOCK_2.
 */
package app.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * ブロックステータス
 */
enum class BlockStatus {
    /** 正常 */
    @SerializedName("0")
    NORMAL,

    @SerializedName("1")
    BLOCK_1,

    @SerializedName("2")
    BLOCK_2,
}
