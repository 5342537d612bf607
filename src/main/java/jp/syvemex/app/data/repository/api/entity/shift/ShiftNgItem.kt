package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import app.model.base.NgReason

/**
 * シフト機能　NG一覧クラス
 */
class ShiftNgItem
{
    /** NG希望ID*/
    @SerializedName("id")
    var id: String? = null
    /** NG区分*/
    @SerializedName("nightShiftNgType")
    var nightShiftNgType: NgReason? = null
    /** 一括登録用の日付*/
    @SerializedName("date")
    var date: String? = null
    /** 理由*/
    @SerializedName("reason")
    var reason: String? = null
    /** 削除フラグ */
    @SerializedName("deletedFlag")
    var deletedFlag: Boolean? = null
}
