package app.article

import app.meeting4.MedicalRepProfile
import com.google.gson.annotations.SerializedName as c_2

/**
 * mrData stays null until it is set.
 */
class MedicalRepInfo {
    @c_2("mrData")
    var mrData: MedicalRepProfile? = null
}
