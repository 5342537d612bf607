/*
 * Stores a drug product as a Realm object that Gson can also fill from JSON; the Realm proxy
 * accessors below read and write the plain Kotlin fields directly rather than holding separate
 * state.
 */
package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.DrugProductRealmProxyInterface

/**
 * Declared open because Realm generates proxy subclasses of its model classes.
 */
open class Drug2 : RealmObject(), DrugProductRealmProxyInterface {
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
     * orderNumber has no SerializedName, so Gson fills it only from a JSON key literally named
     * orderNumber; otherwise it keeps 0.
     */
    var orderNumber: Int = 0

    // Accessors of the Realm proxy interface
    override fun `realmGet$componentType`(): String? = componentType
    override fun `realmGet$drugCode`(): String? = drugCode
    override fun `realmGet$generationType`(): String? = generationType
    override fun `realmGet$id`(): String? = id
    override fun `realmGet$orderNumber`(): Int = orderNumber
    override fun `realmGet$productName`(): String? = productName
    override fun `realmGet$productNameKana`(): String? = productNameKana
    /**
     * Setters assign with no checks: null is accepted for every String field, and orderNumber
     * takes any Int, negative included.
     */
    override fun `realmSet$componentType`(value: String?) { componentType = value }
    override fun `realmSet$drugCode`(value: String?) { drugCode = value }
    override fun `realmSet$generationType`(value: String?) { generationType = value }
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmSet$orderNumber`(value: Int) { orderNumber = value }
    override fun `realmSet$productName`(value: String?) { productName = value }
    override fun `realmSet$productNameKana`(value: String?) { productNameKana = value }

}
