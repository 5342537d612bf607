/*
 * Describes a template layout by id, name, update date and option items, and turns stored item
 * values back into a layout plus a lookup of values. The conversion yields a layout that carries
 * only id and update date, with an empty item list, together with a map from item order to item id
 * and value. Two layouts count as the same template when both their ids and their update dates
 * match.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import app.meeting4.ItemsEntity as ItemOption
import java.util.HashMap
import jp.syvemex.app.domain.model.chat.ItemTemplateValue

data class TemplateLayouts(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("updatedDate") var updatedDate: String? = null,
    @SerializedName("items") var items: ArrayList<ItemOption> = ArrayList()
) {
    /**
     * The copy gets new fields but the same items list instance, so adding or removing items
     * through either object shows in both.
     */
    fun clone(): TemplateLayouts {
        return TemplateLayouts(
            id = id,
            name = name,
            updatedDate = updatedDate,
            items = items
        )
    }

    companion object {
        /**
         * Entries whose order is null are skipped, a null itemId or value becomes "", and when two
         * entries share an order the later one replaces the earlier. Example: order 3, itemId "a",
         * value null gives map[3] = ("a", "").
         */
        fun convertFromEntityInfo(id: String? = null, updatedDate: String? = null, list: ArrayList<ItemTemplateValue>? = null): Pair<TemplateLayouts, HashMap<Int,Pair<String, String>>> {
            val templateLayout = TemplateLayouts()
            templateLayout.id = id
            templateLayout.updatedDate = updatedDate
            val hashMap = HashMap<Int,Pair<String, String>>()
            list?.let {
                for (item in list) {
                    if (item.order != null) {
                        hashMap[item.order!!.toInt()] = Pair(item.itemId ?: "", item.value ?: "")
                    }
                }
            }
            return Pair(templateLayout, hashMap)
        }
    }

    /**
     * With a null other, this is true only when this layout's id and updatedDate are both null.
     */
    fun isSameTemplate(other: TemplateLayouts?): Boolean {
        return id == other?.id && updatedDate == other?.updatedDate
    }
}
