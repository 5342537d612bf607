package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import jp.syvemex.app.domain.model.group.UnseenTo

/**
 * Unlike UnseenCache, empty inputs leave tags or names null rather than empty.
 */
@RealmClass
open class UnseenToCache: RealmObject() {
    @PrimaryKey
    var id: String? = null
    var tags: RealmList<String>? = null
    var names: RealmList<String>? = null

    companion object FACTORY {
        fun fromUnseenTo(id:String,unseenTo: UnseenTo):UnseenToCache{
            val cache = UnseenToCache()
            cache.id = id
            if(unseenTo.article.isNotEmpty()) {
                cache.tags = RealmList()
                cache.tags!!.addAll(unseenTo.article)
            }
            if(unseenTo.comment.isNotEmpty()) {
                cache.names = RealmList()
                // Each comment pair is stored as one "first***second" string
                unseenTo.comment.forEach {
                    // Pairs are joined with "***", not the "||" used by UnseenCache, so readers
                    // must split each cache with its own separator.
                    cache.names!!.add(it.first + "***" + it.second)
                }
            }
            return cache
        }

    }
}
