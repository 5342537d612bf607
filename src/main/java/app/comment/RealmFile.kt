package app.comment

import io.realm.RealmObject
import yj.o_2

/**
 * Realm record for a file attachment, with its metadata and local download state.
 */
open class RealmFile : RealmObject() {

    var id: String = ""
    var name: String? = null
    var size: Int? = null
    var mimeType: String? = null
    var remoteUrl: String? = null
    var timestamp: Long? = null
    var duration: Int? = null
    var filePath: String? = null
    var downloadUrl: String? = null
    var downloaded: Boolean? = null
    var cached: Boolean? = null
    var displayOrder: Int? = null

    // Checks the mime type against "audio"; false when no mime type is set
    fun isAudio(): Boolean {
        // The mutable property is copied to a local so the null check smart-casts it.
        val type = mimeType
        return if (type != null) o_2.v(type, "audio", false, 2, null) else false
    }
}
