/*
 * Holds one template value for an id and code, with a nullable integer order.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

data class ItemTemplates(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("order")
    var order: Int? = null
)
