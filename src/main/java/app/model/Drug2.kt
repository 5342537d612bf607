package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Drug2 : RealmObject() {
    @SerializedName(value = "id")
    var id : String? = null
    @SerializedName(value = "componentType")
    var componentType : String? = null
    @SerializedName(value = "drugCode")
    var drugCode : String? = null
    @SerializedName(value = "generationType")
    var generationType : String? = null
    @SerializedName(value = "productName")
    var productName : String? = null
    @SerializedName(value = "productNameKana")
    var productNameKana : String? = null

    /**
     * Not serialized by name; it is kept only for local ordering and defaults to 0.
     */
    var orderNumber: Int = 0
}
