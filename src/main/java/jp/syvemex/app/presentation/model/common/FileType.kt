/*
 * Maps MIME type strings and file names to a FileType carrying large and small drawable icons.
 * mimeTypeOf returns the first constant, in declaration order, whose mimeType occurs in the input,
 * then falls back to keyword matching and finally OTHER. Octet-stream input is classified from the
 * attachment's own icon instead. getFileIcon resolves a drawable from the MIME type and retries
 * with a type derived from the file name when the first pass gives the generic icon.
 */
package jp.syvemex.app.presentation.model.common

import androidx.annotation.DrawableRes
import app.content.AttachmentIcons
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getMimeTypeFromName
import jp.syvemex.app.domain.model.common.Attachment

/**
 * Several constants share an icon, so a lookup by icon returns the first declared one;
 * file_type_pptx resolves to PRESENTATION, not PPT.
 */
enum class FileType(val mimeType:String? = null,@DrawableRes val icon:Int,@DrawableRes val smallIcon : Int) {
    OTHER("unknown",R.drawable.file_type_other,R.drawable.file_type_other_small),
    PDF("application/pdf",R.drawable.file_type_pdf,R.drawable.file_type_pdf_small),
    PRESENTATION("application/vnd.openxmlformats-officedocument.presentationml.presentation",R.drawable.file_type_pptx,R.drawable.file_type_pptx_small),
    PPT("application/ppt",R.drawable.file_type_pptx,R.drawable.file_type_pptx_small),
    POWERPOINT("powerpoint",R.drawable.file_type_pptx,R.drawable.file_type_pptx_small),
    TEXT("text/plain",R.drawable.file_type_text,R.drawable.file_type_text_small),
    DOCUMENT("application/vnd.openxmlformats-officedocument.wordprocessingml.document",R.drawable.file_type_word,R.drawable.file_type_word_small),
    DOCUMENT_PUBLIC("application/vnd.publicxmlformats-officedocument.wordprocessingml.document",R.drawable.file_type_word,R.drawable.file_type_word_small),
    MSWORD("application/msword",R.drawable.file_type_word,R.drawable.file_type_word_small),
    SHEET("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",R.drawable.file_type_excel,R.drawable.file_type_excel_small),
    CSV("application/vnd.publicxmlformats-officedocument.spreadsheetml.sheet",R.drawable.file_type_excel,R.drawable.file_type_excel_small),
    EXCEL("excel",R.drawable.file_type_excel,R.drawable.file_type_excel_small),
    XCOMPRESS("application/x-compress",R.drawable.file_type_other,R.drawable.file_type_other_small),
    ZIP("application/zip",R.drawable.file_type_other,R.drawable.file_type_other_small),
    /**
     * mimeTypeOf never returns RAR, because octet-stream input takes the attachment-icon branch,
     * where file_type_other matches OTHER first.
     */
    RAR("application/octet-stream",R.drawable.file_type_other,R.drawable.file_type_other_small),
    XZIPCOMPRESSED("application/x-zip-compressed",R.drawable.file_type_other,R.drawable.file_type_other_small),
    TIF("image/tif",R.drawable.file_type_other,R.drawable.file_type_other_small),
    TIFF("image/tiff",R.drawable.file_type_other,R.drawable.file_type_other_small),

    /**
     * These broad prefixes come last so that specific entries win: "image/tiff" contains
     * "image/tif" and yields TIF, while "image/png" falls through to IMAGE.
     */
    IMAGE("image",R.drawable.file_type_image,R.drawable.file_type_image_small),
    VIDEO("video",R.drawable.file_type_movie,R.drawable.file_type_movie_small),
    AUDIO("audio",R.drawable.file_type_audio,R.drawable.file_type_audio_small)

    ;

    companion object {
        const val MIME_TYPE_TEXT = "text"
        const val MIME_TYPE_PDF = "pdf"
        const val MIME_TYPE_PPT = "ppt"
        const val MIME_TYPE_WORD = "word"
        const val MIME_TYPE_EXCEL = "excel"
        const val MIME_TYPE_CSV = "csv"
        const val MIME_TYPE_IMAGE = "image"
        const val MIME_TYPE_ZIP = "zip"
        const val MIME_TYPE_VIDEO = "video"
        const val MIME_TYPE_AUDIO = "audio"
        const val MIME_TYPE_OTHER = "unknown"

        /**
         * When mimeType contains application/octet-stream, attachment must be non-null because
         * mimeTypeNotNull dereferences it with !!.
         */
        fun mimeTypeOf(mimeType: String?, attachment: Attachment? = Attachment()): FileType {
            return if (mimeType.isNullOrEmpty()) {
                OTHER
            } else mimeTypeNotNull(mimeType, attachment)
        }

        private fun mimeTypeNotNull(mimeType: String, attachment: Attachment?): FileType {
            if (!mimeType.contains("application/octet-stream")) {
                var type: FileType? = null
                // Substring match: "text/plain; charset=utf-8" contains "text/plain" and yields
                // TEXT.
                for (item in values()){
                    if (item.mimeType != null && mimeType.contains(item.mimeType)){
                        type = item
                        break
                    }
                }
                // With no direct match, a keyword picks an icon and the first constant carrying it
                // is returned. For example, "application/x-pdf" gives file_type_pdf and so PDF,
                // while a zip keyword gives file_type_zip, which no constant carries, so the
                // result is OTHER.
                return if (type != null) type else {
                    for (item in values()){
                        if (item.icon == getFileIconContainMimeType(mimeType)){
                            type = item
                            break
                        }
                    }
                    type ?: OTHER
                }
            } else {
                // Generic binary content: match by the icon derived from the attachment itself
                var type: FileType? = null
                for (item in values()){
                    if (item.icon == AttachmentIcons.getIconRes(attachment!!)){
                        type = item
                        break
                    }
                }
                return type ?: OTHER
            }
        }

        /**
         * The checks run in this order and the first hit wins, so "text/csv" gets the Excel icon
         * because csv is tested before text.
         */
        private fun getFileIconContainMimeType(mimeType: String): Int {
            var iconType = R.drawable.file_type_other
            if (mimeType.contains(MIME_TYPE_PDF)) {
                iconType = R.drawable.file_type_pdf
            } else if (mimeType.contains(MIME_TYPE_AUDIO)) {
                iconType = R.drawable.file_type_audio
            } else if (mimeType.contains(MIME_TYPE_VIDEO)) {
                iconType = R.drawable.file_type_movie
            } else if (mimeType.contains(MIME_TYPE_EXCEL) || mimeType.contains(MIME_TYPE_CSV)) {
                iconType = R.drawable.file_type_excel
            } else if (mimeType.contains(MIME_TYPE_WORD)) {
                iconType = R.drawable.file_type_word
            } else if (mimeType.contains(MIME_TYPE_PPT)) {
                iconType = R.drawable.file_type_pptx
            } else if (mimeType.contains(MIME_TYPE_TEXT)) {
                iconType = R.drawable.file_type_text
            } else if (mimeType.contains(MIME_TYPE_IMAGE)) {
                iconType = R.drawable.file_type_image
            } else if (mimeType.contains(MIME_TYPE_ZIP)) {
                iconType = R.drawable.file_type_zip
            }
            return iconType
        }

        /**
         * The containment is reversed here: the constant's mimeType must contain the input, so
         * "pdf" finds PDF. When this resolves to OTHER, the keyword icon is returned directly, so
         * file_type_zip can appear.
         */
        private fun getFileIconFromMimeType(mimeTypeValue: String): Int {
            val fileType  = values().find {
                it.mimeType?.contains(mimeTypeValue) ?: false
            } ?: values().find {
                it.icon == getFileIconContainMimeType(mimeTypeValue)
            } ?: OTHER
            return  if (fileType == OTHER) getFileIconContainMimeType(mimeTypeValue) else fileType.icon
        }

        /**
         * If getMimeTypeFromName returns null, the generic icon is returned unchanged.
         */
        fun getFileIcon(name: String, mimeType: String): Int {
            val iconType = getFileIconFromMimeType(mimeType)
            if (iconType == R.drawable.file_type_other){
                val mimeTypeFromFileName = name.getMimeTypeFromName() ?: return iconType
                return getFileIconFromMimeType(mimeTypeFromFileName)
            }
            return iconType
        }
    }
}
