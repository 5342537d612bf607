package app.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * 参加者の種類
 */
enum class AttendeeType(val value: Int) {
    /** 管理者 */
    @SerializedName("0")
    STAFF(0),

    /** MR担当者 */
    @SerializedName("1")
    MEDIATOR(1),

    /** MR */
    @SerializedName("2")
    MR(2);

}
