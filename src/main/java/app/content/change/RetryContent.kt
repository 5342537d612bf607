package app.content.change

import jp.syvemex.app.domain.model.group.Contents

/**
 * 重試內容資料類別
 * Data class for retry content
 *
 */
data class RetryContent(
    /**
     * 內容內容
     * Content content
     */
    var content: Contents,
    /**
     * 錯誤
     * Throwable? Error
     */
    var error: Throwable?
)
