/*
 * Gson-mapped rule: an allow flag, untyped items and an EventType, each null until set.
 */
package app.meeting4

import jp.syvemex.app.domain.model.EventType
import com.google.gson.annotations.SerializedName

class AccessRule {
    @SerializedName("allow")
    var allow: Boolean? = null
    @SerializedName("items")
    var items: List<Any>? = null
    @SerializedName("type")
    var type: EventType? = null
}
