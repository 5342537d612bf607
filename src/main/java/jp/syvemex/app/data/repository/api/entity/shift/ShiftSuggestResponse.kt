/*
 * Adds the shiftSuggestItems list to the inherited ShiftBase flags for a suggestion-list response.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * シフト機能　反映一覧レスポンスクラス
 */

class ShiftSuggestResponse: ShiftBase()
{
    @SerializedName("shiftSuggestItems")
    var shiftSuggestItems: ArrayList<ShiftSuggestItem>? = null
}
