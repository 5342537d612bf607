package app.meeting2

import app.attachment.RealmUser
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm-persisted profile keyed by id; flag is nullable so unset differs from false.
 */
open class ProfileEntity : RealmObject(){
    @PrimaryKey
    var id: String = ""
    var owner: RealmUser? = null
    var enabled: Boolean = false
    var flag: Boolean? = null
    var note: String? = null
    var code: String? = null

    companion object {
    }
}
