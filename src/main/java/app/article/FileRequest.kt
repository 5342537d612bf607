/*
 * Holds one optional fileId, which is null unless the caller passes one.
 */
package app.article

class FileRequest(
    val fileId : String? = null
)
