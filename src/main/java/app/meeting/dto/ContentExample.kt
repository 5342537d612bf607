/*
 * Gson model of one entry with content text, its example, an id and a display order, every field
 * optional.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * 議事録テンプレートの単語帳記録レスポンス
 */
class ContentExample: BaseModel() {

    @SerializedName("content")
    var content: String? = null // 内容

    @SerializedName("example")
    var example: String? = null // 例

    @SerializedName("id")
    var id: String? = null // ID

    @SerializedName("displayOrder")
    var displayOrder: Int? = 0  // 表示順

}
