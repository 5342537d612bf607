/*
 * Holds one shift memo as Gson reads it from the JSON keys named in the annotations. Every field
 * is a nullable string, so a missing key leaves it null.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * シフト機能　メモ情報クラス
 */
class ShiftMemoItem
{
    @SerializedName("id")
    var id: String? = null
    @SerializedName("userOfficeId")
    var userOfficeId: String?  = null
    @SerializedName("departmentId")
    var departmentId: String?  = null
    @SerializedName("targetDate")
    var targetDate: String?  = null
    @SerializedName("type")
    var type: String?  = null
    @SerializedName("content")
    var content: String?  = null
}
