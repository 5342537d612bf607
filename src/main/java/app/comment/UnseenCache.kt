/*
 * Realm record keyed by an id the caller supplies, flattening an UnSeen value: its article strings
 * go into tags and each comment pair becomes one joined string in names.
 */
package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import jp.syvemex.app.domain.model.group.UnSeen

@RealmClass
open class UnseenCache: RealmObject() {
    @PrimaryKey
    var id: String? = null
    var tags: RealmList<String>? = null
    var names: RealmList<String>? = null

    companion object FACTORY {
        /**
         * Always creates both lists, so tags and names are empty rather than null when the UnSeen
         * has no articles or comments.
         */
        fun fromUnseen(id:String,unseen: UnSeen):UnseenCache{
            val cache = UnseenCache()
            cache.id = id
            cache.tags = RealmList()
            cache.tags!!.addAll(unseen.article)
            cache.names = RealmList()
            // Each comment pair is stored as one "first||second" string
            unseen.comment.forEach {
                cache.names!!.add(it.first+"||"+it.second)
            }
            return cache
        }

    }
}
