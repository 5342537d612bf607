/*
 * Holds file metadata that Gson maps by the key in each @SerializedName; every field is nullable,
 * so a key absent from the JSON stays null.
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.gson.annotations.SerializedName

class ChatFile {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("fileId")
    var fileId: String? = null

    /**
     * size uses Long, as does created below, so values beyond the Int range that width and height
     * allow still parse.
     */
    @SerializedName("size")
    var size: Long? = null

    @SerializedName("width")
    var width: Int? = null

    @SerializedName("height")
    var height: Int? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("mimeType")
    var mimeType: String? = null

    @SerializedName("created")
    var created: Long? = null

    @SerializedName("owner")
    var owner: String? = null
}
