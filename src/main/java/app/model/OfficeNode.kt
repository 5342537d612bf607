package app.model

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName as c_2

/**
 * Children nodes of each parent office
 */
open class OfficeNode : RealmObject() {


    /**
     * Holds child entries as plain strings, not nested OfficeNode objects.
     */
    @c_2("children")
    var listChildren: io.realm.RealmList<String>? = null

    @c_2("id")

    var id: String? = null

    @c_2("name")

    var name: String? = null

    @c_2("officeId")

    var officeId: String? = null
}
