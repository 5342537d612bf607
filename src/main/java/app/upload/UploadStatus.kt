package app.upload

/**
 * アップロードの状況
 */
enum class UploadStatus(val status: Int) {
    /** アップロード失敗 */
    UPLOAD_FAILURE(-1),

    /** アップロード中 */
    UPLOADING(0),

    /** アップロード完了 */
    UPLOADED(1)
}
