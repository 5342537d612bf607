/*
 * Models an office message mapped by Gson, with sender name, department and office identifiers,
 * body, signature, status flags and attachment file IDs. Post time arrives as a String while date
 * is a Date, so the two need different handling by callers. attachmentFileIds is a RealmList that
 * starts empty rather than null.
 */
package app.meeting4

import java.util.Date
import io.realm.RealmList
import com.google.gson.annotations.SerializedName

class OfficeMessage : BaseModel() {
    @SerializedName("aspirationOfficeMeeting")
    var aspirationOfficeMeeting: MessageStatus? = null
    @SerializedName("postTime")
    var postTime: String? = null
    /**
     * Starts as an empty RealmList, so code can iterate it without a null check unless the JSON
     * explicitly sets it to null.
     */
    @SerializedName("attachmentFileIds")
    var attachmentFileIds: RealmList<String> = RealmList()
    @SerializedName("body")
    var body: String? = null
    @SerializedName("creatorDepartment")
    var creatorDepartment: String? = null
    @SerializedName("creatorFirstName")
    var creatorFirstName: String? = null
    @SerializedName("creatorLastName")
    var creatorLastName: String? = null
    /**
     * A Date, unlike postTime, which stays the raw String sent in the JSON.
     */
    @SerializedName("date")
    var date: Date? = null
    @SerializedName("fromOffice")
    var fromOffice: String? = null
    @SerializedName("fromOfficeId")
    var fromOfficeId: String? = null
    @SerializedName("fromOfficeUserId")
    var fromOfficeUserId: String? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("masked")
    var masked: Boolean? = null
    @SerializedName("officeInfoType")
    var officeInfoType: String? = null
    @SerializedName("read")
    var read: Boolean? = null
    @SerializedName("reply")
    var reply: Boolean? = null
    @SerializedName("signature")
    var signature: String? = null
    @SerializedName("title")
    var title: String? = null
    /**
     * Nullable like the other flags here, so a missing key reads as null rather than false.
     */
    @SerializedName("toAll")
    var toAll: Boolean? = null
}
