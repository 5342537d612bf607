/*
 * Adds the shiftNGItems list to the inherited ShiftBase flags for an NG-list response.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 *  シフト機能　ＮＧ一覧レスポンスクラス
 */
class ShiftNgResponse: ShiftBase()
{
    @SerializedName("shiftNGItems")
    var ShiftNGItems: ArrayList<ShiftNgItem>? = null
}
