/*
 * Wraps one drug's DrugDetail with its category groups and attached announcement documents,
 * extending BaseModel.
 */
package app.drug.entity

import app.meeting4.BaseModel
import app.model.entity.ItemGroup
import com.google.gson.annotations.SerializedName

class DrugDetailEntry : BaseModel() {
    /**
     * The setter is private, so only Gson's field reflection or this class can assign it.
     */
    @SerializedName("basic")
    var basic: DrugDetail? = null
        private set

    @SerializedName("categories")
    val categories: List<ItemGroup> = ArrayList()

    @SerializedName("attach_documents")
    val attachments: List<Announcement> = ArrayList()
}
