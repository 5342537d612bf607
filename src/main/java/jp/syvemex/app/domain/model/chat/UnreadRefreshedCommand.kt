package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Gson model for "unread_refreshed": one room's unread count plus the overall total.
 */
class UnreadRefreshedCommand: ChatEvent() {

    inner class UnreadRoom {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null
        @SerializedName("type")
        var type: Int? = null
        @SerializedName("unread_cnt")
        var unread_cnt: Int? = null
    }

    /**
     * The key is "total_unseen_cnt" although the property says unread.
     */
    @SerializedName("total_unseen_cnt")
    var totalUnreadCnt: Int? = null

    @SerializedName("room")
    var room: UnreadRoom? = null

    override fun commandName(): String = "unread_refreshed"

}
