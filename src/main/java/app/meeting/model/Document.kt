/*
 * Models one document entry and decides how it is shown. The URL is shown only for client uploads
 * that have a non-empty URL; otherwise the name is shown if it is present. The two display flags
 * never hold at once, and toAttachment builds an Attachment only when one of them holds, parsing
 * the size string as a number.
 */
package app.meeting.model

import app.util.ImageUtils
import jp.syvemex.app.domain.model.common.Attachment
import yj.o_2

/**
 * ドキュメントのモデル.
 */
data class Document (
    /** ドキュメントのURL */
    var documentUrl: String,
    /** ドキュメント名 */
    var documentName: String,
    /** ドキュメントサイズ */
    var documentSize: String,
    /** ドキュメントアップロード種別 */
    var documentUploadType: Int,
    /** 共同保管ドキュメントID */
    var sharedDocumentId: String,
    /**
     * ドキュメント拡張子.
     *  ex: mime/jpeg, text/plain ...
     */
    var documentExtension: String
) {
    /** URLから取得するファイルID */
    val fileId: String
        get() = o_2.i0(documentUrl, "/", null, 2, null)

    /**
     * 有効な情報を持っているか判定.
     *
     * @return 有効ならtrue/無効ならfalse
     */
    private fun hasValidInfo(): Boolean {
        // True when either display flag holds. Because isDisplayInfo is false whenever
        // isDisplayUrl is true, at most one of the two is true here.
        return isDisplayUrl || isDisplayInfo
    }

    /**
     * データの有無.
     *
     * @return データがあればtrue/データがなければfalse
     */
    fun hasData(): Boolean {
        return documentName.isNotEmpty()
    }

    /**
     * 情報表示判定.
     * - URLないとタイトルあり→true
     * - URLあり→false
     *
     * @return 表示するならtrue/表示しないならfalse
     */
    val isDisplayInfo: Boolean
        get() {
            val isUrlOn = isDisplayUrl
            // Example: upload type 1, URL "a" and name "b.pdf" make isDisplayUrl false, so this
            // returns true.
            return !isUrlOn && documentName.isNotEmpty()
        }

    /**
     * URL表示判定.※クライアントアップロードのみ表示.
     *
     * @return 表示するならtrue/表示しないならfalse
     */
    val isDisplayUrl: Boolean
        get() {
            val aDocumentIsClientUpload = documentUploadType == CLIENT_UPLOAD
            // CLIENT_UPLOAD is 0, so any other upload type hides the URL even when one is set.
            return aDocumentIsClientUpload && documentUrl.isNotEmpty()
        }

    /** 画像ファイル */
    val isImage: Boolean
        get() {
            val supportedList = ImageUtils.supportedMimeTypes
            // Exact string match, so documentExtension must equal one entry of supportedMimeTypes,
            // case included.
            return supportedList.contains(documentExtension)
        }

    /** 動画ファイル */
    val isVideo: Boolean
        get() {
            return o_2.v(documentExtension, CHECK_VIDEO, false, 2, null)
        }

    /**
     * 添付情報に変換.
     *
     * @return 添付情報
     */
    fun toAttachment(): Attachment? {
        // Returns null when neither the URL nor the name would be displayed.
        return if (!hasValidInfo()) {
            null
        } else {
            Attachment().also { attachment ->
                attachment.fileId = this.fileId
                attachment.originalPath = this.documentUrl
                attachment.name = this.documentName
                attachment.size = try {
                    this.documentSize.toLong()
                } catch (e: Exception) {
                    // A non-numeric size such as "12KB", or an empty string, makes toLong throw,
                    // and the size falls back to 0.
                    0
                }
                attachment.mimeType = this.documentExtension
            }
        }
    }

    companion object {
        const val CHECK_VIDEO = "video"

        const val CLIENT_UPLOAD = 0
    }
}
