package app.model.entity

import app.drug.entity.CompatibleDrug
import app.drug.entity.DrugCompatibility
import com.google.gson.annotations.SerializedName as JsonField
import app.meeting4.BaseModel

/**
 * A group of compatible drugs parsed from JSON; property names differ from JSON keys ("num" maps
 * to id, "value" to name).
 */
class ItemGroup: BaseModel() {
    @JsonField("num")
    var id: String? = null

    @JsonField("injection_compatibility")
    var injectionCompatibility: DrugCompatibility? = null

    @JsonField("key")
    var key: String? = null

    @JsonField("value")
    var name: String? = null

    @JsonField("title")
    var title: String? = null
    
    /**
     * Defaults to an empty list so callers can iterate without a null check when "items" is
     * absent.
     */
    @JsonField("items")
    var items: MutableList<CompatibleDrug> = mutableListOf()
}
