package app.util

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * The body of an upload part that streams a picked file from the content resolver as it is, under
 * the file's MIME type (AttachmentUploader's file, video and generic parts: nothing is decoded).
 */
class ErrorHandler(private val resolver: ContentResolver, private val mime: String, private val uri: Uri) : RequestBody() {

    override fun contentType(): MediaType? = mime.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        resolver.openInputStream(uri)?.source()?.use { sink.writeAll(it) }
    }
}
