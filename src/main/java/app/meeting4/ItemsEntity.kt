package app.meeting4

import com.google.gson.annotations.SerializedName

/**
 * Only content lacks a serialized name, so with default Gson naming it still maps to a "content"
 * key.
 */
data class ItemsEntity(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("value")
        var value: String? = null,

        @SerializedName("order")
        var order: Int? = null,

        var content: String? = null
)
