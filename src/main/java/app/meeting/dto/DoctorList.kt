/*
 * Holds the "doctors" array, which starts as an empty list when the key is absent.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class DoctorList : BaseModel() {
    @SerializedName("doctors") var doctors: List<DoctorProfile> = ArrayList()
}
