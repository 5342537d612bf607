package app.scan

import com.google.gson.annotations.SerializedName as JsonName
import app.meeting4.BaseModel

class ScanResponse : BaseModel() {

    @JsonName("infected")
    var infected: Boolean? = null

    @JsonName("results")
    var results: List<UploadFileResults>? = null

    /**
     * Not mapped from JSON; it stays true unless code sets it.
     */
    var isSuccess: Boolean = true
}
