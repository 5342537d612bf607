/*
 * Holds app configuration that Gson fills from JSON keys named by each SerializedName; every field
 * is nullable and keeps its null default when its key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import jp.syvemex.app.domain.model.reception.Purposes

class AppConfig {
    @SerializedName("groupName")
    var groupName: String? = null

    @SerializedName("pharmacy")
    var pharmacy: Boolean? = null

    @SerializedName("productType")
    var productType: String? = null

    @SerializedName("purposes")
    var purposes: RealmList<Purposes>? = null

    @SerializedName("userType")
    var userType: String? = null

    @SerializedName("version")
    var version: Int? = null
}
