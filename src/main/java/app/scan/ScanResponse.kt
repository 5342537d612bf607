/*
 * Gson-parsed scan reply: overall infected flag, per-file results, and isSuccess defaulting to
 * true.
 */
package app.scan

import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class ScanResponse : BaseModel() {

    @SerializedName("infected")
    var infected: Boolean? = null

    @SerializedName("results")
    var results: List<UploadFileResults>? = null

    var isSuccess: Boolean = true
}
