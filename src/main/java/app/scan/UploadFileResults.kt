/*
 * One uploaded file's scan details as parsed by Gson; every field is nullable.
 */
package app.scan

import com.google.gson.annotations.SerializedName

data class UploadFileResults(
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("createTime") val createTime: Long?,
    @SerializedName("firPath") val firPath: String?,
    @SerializedName("height") val height: Int?,
    @SerializedName("infected") val infected: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("size") val size: Long?,
    @SerializedName("updateTime") val updateTime: Long?,
    @SerializedName("width") val width: Int?,
    val downloadUrl: String?
) {

    /**
     * Text after the last slash: firPath a/b/c.png gives c.png, a path without a slash gives
     * itself, and null stays null.
     */
    val fileId: String? get() = firPath?.substringAfterLast("/")
}
