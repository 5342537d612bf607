/*
 * Describes one group chat read from the JSON keys named in each annotation: identity, display
 * data, the latest post and unseen counters.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.Date

class GroupChat : BaseModel() {
    @SerializedName("description")
    var description: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /** 最終更新者 */
    @SerializedName("lastContributor")
    var lastContributor: String? = null

    @SerializedName("lastPostTime")
    var lastPostTime: Date? = null

    @SerializedName("lastText")
    var lastText: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("unseen")
    var unseen: Int = 0

    @SerializedName("unseenTo")
    var unseenTo: Int = 0

    @SerializedName("isDeptGroup")
    var isDeptGroup: Boolean? = false

    /**
     * Copied once from isDeptGroup at construction, so it starts false and later changes to
     * isDeptGroup do not reach it.
     */
    @SerializedName("globalGroup")
    var globalGroup: Boolean? = isDeptGroup
}
