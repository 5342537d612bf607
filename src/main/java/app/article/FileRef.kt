/*
 * Holds one Gson-mapped file id; the no-arg constructor leaves it null.
 */
package app.article

import com.google.gson.annotations.SerializedName

class FileRef {
    @SerializedName("fileId")
    var fileId: String? = null

    constructor()

    constructor(fileId: String?) {
        this.fileId = fileId
    }
}
