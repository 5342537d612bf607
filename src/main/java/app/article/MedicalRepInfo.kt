/*
 * Wraps a MedicalRepProfile read from the JSON key mrData, null when unset.
 */
package app.article

import app.meeting4.MedicalRepProfile
import com.google.gson.annotations.SerializedName

class MedicalRepInfo {
    @SerializedName("mrData")
    var mrData: MedicalRepProfile? = null
}
