/*
 * Carries a shift request in flat form for Gson, with every plan kind as a plain list of items
 * rather than the wrapper objects ShiftRequestDetail uses.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

class ShiftRequestSummary {
    @SerializedName("shiftRequestId")
    var shiftRequestId: String? = null

    @SerializedName("version")
    var version: Int? = null

    @SerializedName("departmentId")
    var departmentId: String? = null

    @SerializedName("suggestionId")
    var suggestionId: String? = null

    @SerializedName("otherPlans")
    var otherPlans: ArrayList<ShiftOtherPlanItem>? = null

    @SerializedName("dayOffs")
    var dayOffs: ArrayList<ShiftDayOffItem>? = null

    @SerializedName("nightShiftSuggests")
    var nightShiftSuggests: ArrayList<ShiftSuggestItem>? = null

    @SerializedName("nightShiftNGs")
    var nightShiftNGs: ArrayList<ShiftNgItem>? = null

    /**
     * The JSON key differs from the property name, so outHospitalWorkPlan is what fills workPlans.
     */
    @SerializedName("outHospitalWorkPlan")
    var workPlans: ArrayList<WorkPlanItem2>? = null

}
