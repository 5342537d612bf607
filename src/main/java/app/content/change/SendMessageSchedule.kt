package app.content.change

import jp.syvemex.app.domain.model.chat.ContentMessage

/**
 * 發送訊息排程資料類別
 * Data class for send message schedule
 *
 */
data class SendMessageSchedule(
    /**
     * 發佈時間
     * String PostTime
     */
    var postTime: String,
    /**
     * 訊息
     * String Message
     */
    var message: String,
    /**
     * 內容訊息
     * ContentMessage? Content message
     */
    var contentMessage: ContentMessage? = null
) {
    /**
     * 清除資料
     * 清除 data
     */
    fun clearData() {
        // postTime and message are non-null Strings, so they reset to empty text instead of null;
        // only contentMessage, being nullable, is set to null.
        postTime = ""
        message = ""
        contentMessage = null
    }
}
