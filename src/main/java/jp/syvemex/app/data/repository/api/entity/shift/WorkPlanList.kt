/*
 * Extends ShiftBase with the work plan entries read from workPlanItems.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

class WorkPlanList : ShiftBase() {
    @SerializedName("workPlanItems")
    var workPlanItems: ArrayList<WorkPlanItem2>? = null
}
