package app.drug.entity

import com.google.gson.annotations.SerializedName

/** A document link of a drug as the server sends it (DocumentLink is made from it). */
class LinkEntity {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("type")
    var type: String? = null
}
