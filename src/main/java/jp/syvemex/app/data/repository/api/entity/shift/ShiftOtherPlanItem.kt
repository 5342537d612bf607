package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * シフト機能　他サービス予定クラス
 */
class ShiftOtherPlanItem
{
    /** 予定登録用ID*/
    @SerializedName("id")
    var id: String? = null
    /** 入力された予定内容*/
    @SerializedName("note")
    var note: String? = null
    /** 予定開始日付*/
    @SerializedName("planStartDate")
    var planStartDate: String? = null
    /** 開始終了時刻帯*/
    @SerializedName("planStartTimeSlot")
    var planStartTimeSlot: Int? = null
    /** 予定終了日付*/
    @SerializedName("planEndDate")
    var planEndDate: String? = null
    /** 開始終了時刻帯*/
    @SerializedName("planEndTimeSlot")
    var planEndTimeSlot: Int? = null
    /** 削除フラグ*/
    @SerializedName("deletedFlag")
    var deletedFlag: Boolean? = null
}
