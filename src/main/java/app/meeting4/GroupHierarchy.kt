/*
 * Holds the inner and outer groups as two lists of calendar settings, read from the innerGroup and
 * outerGroup JSON keys.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSetting2

class GroupHierarchy : BaseModel() {

    @SerializedName("innerGroup")
    var listInnerGroup: ArrayList<CalendarSetting2>? = null

    @SerializedName("outerGroup")
    var listOuterGroup: ArrayList<CalendarSetting2>? = null
}
