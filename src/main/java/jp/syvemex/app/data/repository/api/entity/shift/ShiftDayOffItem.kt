package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * シフト機能　休み一覧クラス
 */
class ShiftDayOffItem
{
    /** 休み希望ID*/
    @SerializedName("id")
     var id: String? = null
    /** 理由*/
    @SerializedName("reason")
    var reason: String? = null
    /** 一括登録用の日付*/
    @SerializedName("date")
    var date: String? = null
    /** 時間帯*/
    @SerializedName("timeSlot")
    var timeSlot: Int? = null
    /** 事務所休み可能項目*/
    @SerializedName("offWorkItem")
    var offWorkItem: String? = null
    /** 削除フラグ*/
    @SerializedName("deletedFlag")
    var deletedFlag: Boolean? = null

}
