/*
 * Holds one shift request as Gson parses it from JSON, each field bound by @SerializedName to the
 * key of the same name and left null when that key is absent. Other plans, day-offs, night-shift
 * NGs and suggestions, and work plans come wrapped in their own response objects, while off-work
 * and out-of-hospital items arrive as plain lists.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class ShiftRequestDetail : BaseModel() {
    @SerializedName("shiftRequestId")
    var shiftRequestId: String? = null

    @SerializedName("departmentName")
    var departmentName: String? = null

    /**
     * Declared val, unlike most fields, so Kotlin code cannot reassign it; like isTimeChange and
     * isNoteChange, it gets its value only from the parsed JSON.
     */
    @SerializedName("version")
    val version: Int? = null

    @SerializedName("startMonth")
    var startMonth: String? = null

    @SerializedName("endMonth")
    var endMonth: String? = null

    @SerializedName("requestPeriodEndDate")
    var requestPeriodEndDate: String? = null

    @SerializedName("suggestionId")
    var suggestionId: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("isTimeChange")
    val isTimeChange: Boolean? = null

    @SerializedName("isNoteChange")
    val isNoteChange: Boolean? = null

    @SerializedName("otherPlans")
    var otherPlans: ShiftOtherPlanResponse? = null

    @SerializedName("dayOffs")
    var dayOffs: ShiftDayOffResponse? = null

    @SerializedName("nightShiftNGs")
    var nightShiftNGs: ShiftNgResponse? = null

    @SerializedName("nightShiftSuggests")
    var nightShiftSuggests: ShiftSuggestResponse? = null

    @SerializedName("workPlans")
    var workPlans: WorkPlanList? = null

    @SerializedName("offWorkItems")
    var offWorkItems: ArrayList<ShiftPlanInfo>? = null

    @SerializedName("outHospitalItems")
    var outHospitalItems: ArrayList<ShiftPlanSummary>? = null
}
