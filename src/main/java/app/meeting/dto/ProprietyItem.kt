/*
 * Describes one propriety option for Gson: id, label, display order, description and example
 * contents.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class ProprietyItem : BaseModel() {
    @SerializedName("id") var id: String? = null
    @SerializedName("propriety") var propriety: String? = null
    /**
     * Defaults to 0 when absent, so unordered items share order 0.
     */
    @SerializedName("displayOrder") var displayOrder: Int? = 0
    @SerializedName("description") var description: String? = null
    @SerializedName("examples") var examples: List<ContentExample>? = null
}
