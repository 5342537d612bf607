package app.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * 警告種類
 */
enum class WarningType(val id: Int?) {
    /** 警告なし */
    @SerializedName("0")
    NONE(0),

    /** 他のMRとの面談日時の重複 */
    @SerializedName("1")
    CONFLICT_OTHER_CONFIRMED(1),

    /** 他の面談リクエストとの時間の重複 */
    @SerializedName("2")
    CONFLICT_TO_REQUEST(2),
    /** 他の面談との時間の重複 */
    @SerializedName("3")
    CONFLICT_TO_EVENT(3),

    /** 過去のリクエストのため実行できない */
    @SerializedName("4")
    REQUEST_IN_PAST(4),
}
