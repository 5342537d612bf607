/*
 * Wraps the "drReports" array, which stays null, not empty, when absent.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DrReportList {
    @SerializedName("drReports") var drReports: ArrayList<DrReport>? = null
}
