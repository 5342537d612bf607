/*
 * Records whether a prefecture id is pinned, and is Serializable so it can be passed as a
 * serialized object.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PinnedPrefecture : Serializable {
    @SerializedName("prefectureId")
    var prefectureId: String = ""

    @SerializedName("pinned")
    var pinned: Boolean = false
}
