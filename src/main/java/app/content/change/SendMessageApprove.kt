package app.content.change

import android.net.Uri

import jp.syvemex.app.domain.model.chat.ContentMessage

/**
 * 發送訊息核准資料類別
 * Data class for send message approve
 *
 */
data class SendMessageApprove(
        /**
         * 文字
         * String? Text
         */
        var text: String?,
        /**
         * 檔案
         * Uri? File
         */
        var file: Uri?,
        /**
         * 內容訊息
         * ContentMessage? Content message
         */
        var contentMessage: ContentMessage? = null,
) {
    /**
     * 清除資料
     * 清除 data
     */
    fun clearData() {
        // All three fields are nullable, so clearing sets each to null and leaves the same
        // instance ready to be filled again rather than replaced.
        text = null
        file = null
        contentMessage = null
    }
}
