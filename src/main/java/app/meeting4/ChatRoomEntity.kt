package app.meeting4

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChatRoomEntity {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Both unread counts default to 0 when the key is missing; unseenTo and unseen are separate
     * fields with separate keys.
     */
    @SerializedName("unseenTo")
    var unseenTo: Int = 0

    @SerializedName("unseen")
    var unseen: Int = 0

    @SerializedName("lastPostTime")
    var lastPostTime: Date? = null

    @SerializedName("lastContributor")
    var lastContributor: String? = null

    @SerializedName("lastText")
    var lastText: String? = null
    /**
     * Unlike the counts, this flag is nullable, but it defaults to false when the key is absent.
     */
    @SerializedName("isDeptGroup")
    var isDeptGroup: Boolean? = false
}
