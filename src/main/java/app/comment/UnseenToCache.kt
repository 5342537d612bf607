package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.c5_2
import jp.syvemex.app.domain.model.group.UnseenTo

/**
 * Unlike UnseenCache, empty inputs leave tags or names null rather than empty.
 */
@RealmClass
open class UnseenToCache: RealmObject(), c5_2 {
    @PrimaryKey
    var id: String? = null
    var tags: RealmList<String>? = null
    var names: RealmList<String>? = null

    // Accessors of the Realm proxy interface (the proxy b5_2 keeps tags under the column
    // "article" and names under "comment", as fromUnseenTo fills them)
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun getArticles(): RealmList<String>? = tags
    override fun setArticles(value: RealmList<String>?) { tags = value }
    override fun getComments(): RealmList<String>? = names
    override fun setComments(value: RealmList<String>?) { names = value }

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
