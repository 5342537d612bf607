/*
 * Describes an industry as stored in Realm, with its groups, type and doctor flag, and derives an
 * id from the type and flag.
 */
package app.model

import io.realm.RealmObject
import io.realm.b2_2
import jp.syvemex.app.domain.model.reception.Group
import com.google.gson.annotations.SerializedName

open class IndustryProfile : RealmObject(), b2_2 {

    @SerializedName("groups")
    var groups: io.realm.RealmList<Group>? = null

    var id: String?

    @SerializedName("industryType")
    var industryType: String? = null

    var doctorFlag: Boolean = false


    /**
     * Runs once at construction, after the defaults above, so it joins null and false into the
     * string nullfalse; later changes to industryType or doctorFlag do not update id.
     */
    init {
        // id is built from the industry type and the doctor flag
        id = industryType + doctorFlag
    }

    // Accessors of the Realm proxy interface (a2_2)
    override fun `realmGet$groups`(): io.realm.RealmList<Group>? = groups
    override fun `realmSet$groups`(value: io.realm.RealmList<Group>?) { groups = value }
    override fun `realmGet$industryType`(): String? = industryType
    override fun `realmSet$industryType`(value: String?) { industryType = value }
    override fun `realmGet$doctorFlag`(): Boolean = doctorFlag
    override fun `realmSet$doctorFlag`(value: Boolean) { doctorFlag = value }
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
}
