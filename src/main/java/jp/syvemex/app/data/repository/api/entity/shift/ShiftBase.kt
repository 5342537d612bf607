package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * データレスポンス基本クラス
 */
open class ShiftBase
{
    /**
     * 追加フラグ
     */
    @SerializedName("isAdd")
    var add: Boolean? = null

    /**
     * 表示フラグ
     */
    @SerializedName("isDisplay")
    var isDisplay: Boolean? = null

    /**
     * 削除フラグ
     */
    @SerializedName("isDelete")
    var delete: Boolean? = null
}
