/*
 * Holds a media item's container id, URI, width and height, all null until set.
 */
package app.content.change

import android.net.Uri

class MediaItem2 {
    var containerId: String? = null
    var height: Int? = null
    var uri: Uri? = null
    var width: Int? = null
}
