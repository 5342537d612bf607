package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Persisted by Realm; subclasses and properties must stay open for Realm's proxies.
 */
open class OfficeSettings : RealmObject() {
    /**
     * Has no SerializedName, so it is filled locally rather than from the response.
     */
    var officeId: String? = null
    @SerializedName(value = "status")
    var status: Boolean = false
    @SerializedName(value = "job_types")
    var jobType: RealmList<app.model.JobType2>? = null
    @SerializedName(value = "medical_purpose")
    var medicalPurpose: RealmList<IndustryProfile>? = null
    @SerializedName(value = "industry_types")
    var industryTypes: RealmList<IndustryType>? = null
    @SerializedName(value = "sections")
    var sections: RealmList<app.model.OfficeNode>? = null
}
