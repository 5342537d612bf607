/*
 * Reads the "confirmed" children of one article at article/<groupId>/<articleId> in Firebase
 * Realtime Database and emits them as lists of string key/value pairs. Delivery switches to the
 * app's main scheduler before each child snapshot is converted.
 */
package app.group2

import app.common.repository.ConnectionObserver
import app.remote.api.TagListApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.listChildren
import jp.syvemex.app.common.extension.mapList
import io.reactivex.Observable

class ArticleConfirmationRepository : ConnectionObserver(), TagListApi {
    private val articleReference: DatabaseReference by lazy { createArticleReference() }

    override fun getTagPairs(groupId: String, articleId: String): Observable<List<Pair<String, String>>> {
        return articleReference.child(groupId).child(articleId).child("confirmed")
            .listChildren()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapList { toConfirmedPair(it) }
    }

    companion object {
        private fun createArticleReference(): DatabaseReference {
            return FirebaseDatabase.getInstance().getReference("article")
        }

        /**
         * Both non-null assertions throw NullPointerException when a child has no key or no value,
         * so each confirmed child has to hold a string value.
         */
        private fun toConfirmedPair(dataSnapshot: DataSnapshot): Pair<String, String> {
            val key = dataSnapshot.key!!
            val value = dataSnapshot.getValue(String::class.java)!!
            return Pair(key, value)
        }
    }
}
