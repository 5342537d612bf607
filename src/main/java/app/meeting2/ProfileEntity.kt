package app.meeting2

import app.attachment.RealmUser
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.k5_2

/**
 * Realm-persisted profile keyed by id; flag is nullable so unset differs from false.
 */
open class ProfileEntity : RealmObject(), k5_2 {
    @PrimaryKey
    var id: String = ""
    var owner: RealmUser? = null
    var enabled: Boolean = false
    var flag: Boolean? = null
    var note: String? = null
    var code: String? = null


    // Accessors of the Realm proxy interface (the proxy j5_2 names owner, enabled, flag, note and
    // code mrData, pin, visiting, industryColor and jobTypeName)
    override fun `realmGet$id`(): String = id
    override fun `realmSet$id`(value: String) { id = value }
    override fun L2(): RealmUser? = owner
    override fun Ua(value: RealmUser?) { owner = value }
    override fun c8(): Boolean = enabled
    override fun K8(value: Boolean) { enabled = value }
    override fun G6(): Boolean? = flag
    override fun M2(value: Boolean?) { flag = value }
    override fun y5(): String? = note
    override fun Za(value: String?) { note = value }
    override fun Va(): String? = code
    override fun t6(value: String?) { code = value }

    companion object {
    }
}
