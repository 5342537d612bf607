/*
 * Maps visit feedback for Gson: attached local files, detail text, creation date, a doctor-only
 * visibility flag, adverse reaction and unapproved drug reports, and the ids of doctors who have
 * not seen the feedback.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class VisitFeedback : BaseModel() {
    @SerializedName("localDocuments") var localDocuments: ArrayList<FileInfo>? = null
    @SerializedName("detail") var detail: String? = null
    @SerializedName("createdDate") var createdDate: String? = null
    @SerializedName("visibleForDoctorOnly") var visibleForDoctorOnly: Boolean = false
    /**
     * Each had* flag defaults to false and pairs with a nullable detail string that stays null
     * when absent.
     */
    @SerializedName("hadReactionReport") var hadReactionReport: Boolean = false
    @SerializedName("reactionReportDetail") var reactionReportDetail: String? = null
    @SerializedName("hadUnapprovedDrug") var hadUnapprovedDrug: Boolean = false
    @SerializedName("unapprovedDrugDetail") var unapprovedDrugDetail: String? = null
    @SerializedName("drOfficeUserIdsUnseen") var drOfficeUserIdsUnseen: ArrayList<String>? = null
}
