/*
 * Realm-stored record with a string primary key, a list of string tags and a counter; init sets id
 * to "1" and starts tags empty.
 */
package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class IdStringListCache: RealmObject() {
    @PrimaryKey
    var id: String
    var tags: RealmList<String>
    var count: Int = 0

    init {
        id = "1"
        tags = RealmList()
    }
}
