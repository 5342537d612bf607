package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * シフト機能　備考クラス
 */
class ShiftNote
{
    /**
     * 診療科ID
     */
    @SerializedName("departmentId")
    var departmentId: String? = null
    /**
     * 対象日
     */
    @SerializedName("targetDate")
    var targetDate: String? = null
    /**
     * 公開メモ
     */
    @SerializedName("publicContent")
    var publicNote: String? = null
    /**
     * 共有メモ
     */
    @SerializedName("privateContent")
    var privateNote: String? = null
}
