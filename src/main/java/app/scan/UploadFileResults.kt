package app.scan

import com.google.gson.annotations.SerializedName as JsonName

data class UploadFileResults(
    @JsonName("contentType") val contentType: String?,
    @JsonName("createTime") val createTime: Long?,
    @JsonName("firPath") val firPath: String?,
    @JsonName("height") val height: Int?,
    @JsonName("infected") val infected: Boolean?,
    @JsonName("name") val name: String?,
    @JsonName("size") val size: Long?,
    @JsonName("updateTime") val updateTime: Long?,
    @JsonName("width") val width: Int?,
    val downloadUrl: String?
) {

    /**
     * Takes the last segment of firPath, e.g. "a/b/c123" gives "c123"; null when firPath is null.
     */
    val fileId: String? get() = firPath?.substringAfterLast("/")
}
