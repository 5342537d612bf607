/*
 * Holds one template item's id, value and order under the Gson keys itemId, value and order;
 * convertFromItemTemplateModel copies those three fields from an ItemOption.
 */
package jp.syvemex.app.domain.model.chat

import com.google.gson.annotations.SerializedName
import app.meeting4.ItemsEntity as ItemOption

class ItemTemplateValue {
    @SerializedName("itemId")
    var itemId: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("order")
    var order: Int? = null

    companion object{
        fun convertFromItemTemplateModel(model: ItemOption) =
            ItemTemplateValue().apply {
                itemId = model.id
                value = model.value
                order = model.order
            }
    }
}
