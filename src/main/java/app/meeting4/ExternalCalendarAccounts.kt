/*
 * Groups linked calendar accounts into Google and Outlook lists; either is null if its key is
 * absent.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ExternalCalendarAccounts : BaseModel() {
    @SerializedName("googleAccounts")
    var googleAccounts: ArrayList<CalendarAccount>? = null

    @SerializedName("outlookAccounts")
    var outlookAccounts: ArrayList<CalendarAccount>? = null
}
