/*
 * Mutable record describing one attached file; size defaults to zero and every other field to
 * null.
 */
package app.community

import java.util.Date

class AttachmentFile {
    var mimeType: String? = null
    var url: String? = null
    var name: String? = null
    var size: Long = 0
    var date: Date? = null
}
