/*
 * Holds the same four nullable string fields as ShiftPlanInfo, read from the same JSON keys, for
 * one month's scheduling table.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

/**
 * シフト機能　月ごとのスケジューリング表クラス
 */
class ShiftPlanSummary
{
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("shortName")
    var shortName: String? = null
    @SerializedName("month")
    var month: String? = null
}
