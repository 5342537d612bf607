/*
 * Wraps the array under the JSON key memos. It stays null when the key is absent.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * シフト機能　メモ一覧クラス
 */
class ShiftMemoList
{
    @SerializedName("memos")
    var memos: ArrayList<ShiftMemoItem>? = null
}
