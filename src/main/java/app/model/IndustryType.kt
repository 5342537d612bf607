/*
 * Stores an industry type's id and name as a Realm object that Gson fills from JSON; the proxy
 * accessors read and write those two fields directly.
 */
package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.x1_2

open class IndustryType : RealmObject(), x1_2 {
    @SerializedName(value = "id")
    var id: String? = null
    @SerializedName(value = "name")
    var name: String? = null

    // Accessors of the Realm proxy interface
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$name`(): String? = name
    override fun `realmSet$name`(value: String?) { name = value }

}
