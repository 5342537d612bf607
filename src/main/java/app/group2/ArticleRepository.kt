/*
 * Reads nodes at article/<groupId>/<articleId> in Firebase Realtime Database and converts them
 * with the caller's user id. getMediaInfo turns a snapshot into a ThreadSummary through filterMap.
 * getMediaList keeps following the node and wraps each change in a ChangePayload through
 * toArticleResult. Both deliver on AppEnvironment's main scheduler, and the lazy references are
 * built once per repository instance.
 */
package app.group2

import app.common.repository.ConnectionObserver
import app.community.ChangePayload
import app.community.ThreadSummary
import app.remote.api.MediaApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.observeValue
import io.reactivex.Observable

class ArticleRepository : MediaApi,ConnectionObserver() {

    private val rootReference by lazy { createRootReference() }

    private fun createRootReference() : DatabaseReference = FirebaseDatabase.getInstance().reference

    private val articleReference by lazy { createArticleReference() }

    private fun createArticleReference() : DatabaseReference = rootReference.child("article")

    override fun getMediaInfo(groupId :String,articleId: String, officeUserId: String): Observable<ThreadSummary> {

        // The reference is rebuilt from groupId and articleId on every call, so each caller gets
        // its own listener chain.
        return articleReference.child(groupId).child(articleId).observeOnce()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .filterMap {
                    ThreadSummary.convertFromSnapshot(it, officeUserId)
                }
    }

    override fun getMediaList(groupId :String,articleId: String, officeUserId: String): Observable<ChangePayload<ThreadSummary>> {
        return articleReference.child(groupId).child(articleId).observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .skip(1)
                .map {
                    it.toArticleResult(officeUserId)
                }
    }

}

/**
 * Chooses the payload by whether the node exists, so a deleted node still produces an emission
 * instead of failing conversion.
 */
fun DataSnapshot.toArticleResult(userId :String) : ChangePayload<ThreadSummary> =
        if (exists()) {
            val category =  ThreadSummary.convertFromSnapshot(this, userId)
            // An existing node is converted in full and paired with 4, while the other branch
            // pairs a placeholder with 2.
            ChangePayload(4, category)
        }else{
            // A missing snapshot is reported as a removal carrying only the key
            ChangePayload(2, ThreadSummary().apply {
                // Only `id` is filled, from the snapshot key; every other field keeps
                // ThreadSummary's defaults.
                id = this@toArticleResult.key
            })
        }
