/*
 * Response wrapper; a missing list key leaves the list null, not empty.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * 商談履歴リスト
 */
class VisitorHistoriesResponse : BaseModel() {

    @SerializedName("visitorHistoriesItemList")
    var visitorHistoriesItemList: List<MeetingVisitorEntity>? = null

}
