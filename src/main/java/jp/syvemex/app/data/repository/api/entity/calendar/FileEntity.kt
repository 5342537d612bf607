/*
 * Gson model of a file's name, path, size and type. size is a nullable Long, so a missing size is
 * null, not 0.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class FileEntity : BaseModel() {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("size")
    var size: Long? = null

    @SerializedName("type")
    var type: String? = null

}
