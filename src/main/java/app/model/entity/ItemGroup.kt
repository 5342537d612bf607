/*
 * Gson-mapped group of CompatibleDrug items, extending BaseModel. Two Kotlin names differ from
 * their JSON keys: id reads num, and name reads value. items starts as an empty mutable list when
 * the key is absent.
 */
package app.model.entity

import app.drug.entity.CompatibleDrug
import app.drug.entity.DrugCompatibility
import com.google.gson.annotations.SerializedName
import app.meeting4.BaseModel

class ItemGroup: BaseModel() {
    @SerializedName("num")
    var id: String? = null

    @SerializedName("injection_compatibility")
    var injectionCompatibility: DrugCompatibility? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var name: String? = null

    @SerializedName("title")
    var title: String? = null
    
    @SerializedName("items")
    var items: MutableList<CompatibleDrug> = mutableListOf()
}
