package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Both fields are nullable, so an entry may lack either id or name.
 */
open class IndustryType : RealmObject() {
    @SerializedName(value = "id")
    var id: String? = null
    @SerializedName(value = "name")
    var name: String? = null
}
