package app.drug.entity

import app.meeting4.BaseModel
import app.model.entity.ItemGroup
import com.google.gson.annotations.SerializedName as c_2

class DrugDetailEntry : BaseModel() {
    @c_2("basic")
    var basic: DrugDetail? = null
        private set

    @c_2("categories")
    val categories: List<ItemGroup> = ArrayList()

    @c_2("attach_documents")
    val attachments: List<Announcement> = ArrayList()
}
