/*
 * Stores an office's settings as a Realm object that Gson fills from JSON: a status flag plus
 * lists of job types, medical purposes, industry types and sections. The Realm proxy accessors
 * read and write these same fields directly. officeId has no SerializedName, so Gson fills it only
 * from a JSON key literally named officeId.
 */
package app.model

import com.google.gson.annotations.SerializedName
import io.realm.CreateMeetingsEntityRealmInterface
import io.realm.RealmList
import io.realm.RealmObject

open class OfficeSettings : RealmObject(), CreateMeetingsEntityRealmInterface {
    var officeId: String? = null
    /**
     * Defaults to false, so a missing status key reads as false instead of null.
     */
    @SerializedName(value = "status")
    var status: Boolean = false
    /**
     * Holds JobType2 entries in the order the JSON lists them; JobType2.compareTo sorts them
     * ascending by displayOrder only when a caller sorts.
     */
    @SerializedName(value = "job_types")
    var jobType: RealmList<app.model.JobType2>? = null
    /**
     * The medical_purpose key fills a list typed as IndustryProfile.
     */
    @SerializedName(value = "medical_purpose")
    var medicalPurpose: RealmList<IndustryProfile>? = null
    @SerializedName(value = "industry_types")
    var industryTypes: RealmList<IndustryType>? = null
    @SerializedName(value = "sections")
    var sections: RealmList<app.model.OfficeNode>? = null

    // Accessors of the Realm proxy interface (CreateMeetingsEntityProxy)
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun `realmGet$status`(): Boolean = status
    override fun `realmSet$status`(value: Boolean) { status = value }
    override fun `realmGet$sections`(): RealmList<app.model.OfficeNode>? = sections
    override fun `realmSet$sections`(value: RealmList<app.model.OfficeNode>?) { sections = value }
    override fun `realmGet$medicalPurpose`(): RealmList<IndustryProfile>? = medicalPurpose
    override fun `realmSet$medicalPurpose`(value: RealmList<IndustryProfile>?) { medicalPurpose = value }
    override fun `realmGet$industryTypes`(): RealmList<IndustryType>? = industryTypes
    override fun `realmSet$industryTypes`(value: RealmList<IndustryType>?) { industryTypes = value }
    override fun `realmGet$jobType`(): RealmList<app.model.JobType2>? = jobType
    override fun `realmSet$jobType`(value: RealmList<app.model.JobType2>?) { jobType = value }
}
