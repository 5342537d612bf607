package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * シフト機能　反映一覧クラス
 */
class ShiftSuggestItem
{
    /** 反映用ID*/
        @SerializedName("id")
        var id:String? = null
    /** 一括登録用の日付*/
        @SerializedName("date")
        var date:String?= null
    /** 削除フラグ*/
        @SerializedName("deletedFlag")
        var deletedFlag:Boolean? = null
}
