/*
 * Realm-stored node in an office tree, read from JSON by Gson.
 */
package app.model

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

/**
 * Children nodes of each parent office
 */
open class OfficeNode : RealmObject() {


    /**
     * Children are held as plain strings, not as linked OfficeNode objects.
     */
    @SerializedName("children")
    var listChildren: io.realm.RealmList<String>? = null

    @SerializedName("id")

    var id: String? = null

    @SerializedName("name")

    var name: String? = null

    @SerializedName("officeId")

    var officeId: String? = null
}
