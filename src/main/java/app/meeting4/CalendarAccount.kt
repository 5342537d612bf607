/*
 * Represents one linked external calendar account, keyed by its authorization id, with the
 * calendar settings under it and nullable delete and sync flags.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSetting2

class CalendarAccount {
    @SerializedName("externalAuthorizationId")
    var externalAuthorizationId: String? = null

    @SerializedName("account")
    var account: String? = null

    @SerializedName("calendars")
    var calendars: ArrayList<CalendarSetting2>? = null

    @SerializedName("delete")
    var delete: Boolean? = null

    @SerializedName("sync")
    var sync: Boolean? = null
}
