/*
 * Holds a scheduling table's id, name, shortName and month. All four are nullable strings,
 * including month, and no format is checked.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * シフト機能　スケジューリング表本体クラス
 */
class ShiftPlanInfo
{
    @SerializedName("id")
    var id: String?  = null
    @SerializedName("name")
    var name: String?  = null
    @SerializedName("shortName")
    var shortName: String?  = null
    @SerializedName("month")
    var month: String?  = null
}
