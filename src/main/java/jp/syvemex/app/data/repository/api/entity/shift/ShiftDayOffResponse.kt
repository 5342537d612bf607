package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * シフト機能　休み一覧レスポンスクラス
 */
class ShiftDayOffResponse: ShiftBase()
{
    /**
     * 休み希望データリスト
     */
    @SerializedName("dayOffItems")
    var dayOffItems: ArrayList<ShiftDayOffItem>? = null
}
