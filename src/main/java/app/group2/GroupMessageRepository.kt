/*
 * Answers ListApi queries from the Firebase "user" and "activities" trees and a local
 * MessageCache. getUserIds returns the ids of unread notifications whose sentAt falls within the
 * last seven days, and getGroupIds returns the keys under activities/content from the same window.
 * checkMembership checks, for each id, whether a read entry exists and only then reads the user's
 * own flag. It then zips the per-id answers and keeps the false ones.
 */
package app.group2

import app.comment.IdStringListCache
import app.common.repository.ConnectionObserver
import app.community.Notification2
import app.remote.api.ListApi
import app.repository.MessageCache
import app.util.AppEnvironment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.mapList
import jp.syvemex.app.common.extension.mapValues
import jp.syvemex.app.common.extension.observeChildrenList
import jp.syvemex.app.common.extension.observeOnce
import io.reactivex.Observable

class GroupMessageRepository : ListApi, ConnectionObserver() {

    /**
     * Must be assigned before getCurrentUserInfo is subscribed, or the lateinit access throws.
     */
    lateinit var groupMessageInfoDao: MessageCache

    private val userReference by lazy { createUserReference() }

    private fun createUserReference() : DatabaseReference = FirebaseDatabase.getInstance().getReference("user")

    private val activitiesReference by lazy { createActivitiesReference() }

    private fun createActivitiesReference() : DatabaseReference = FirebaseDatabase.getInstance().getReference("activities")

    /**
     * Tests only whether any data exists at activities/read/<groupId>, whatever its value.
     */
    private fun observeReadStatus(groupId :String) : Observable<Boolean> =
            activitiesReference.child("read")
                    .child(groupId)
                    .observeOnce()
                    .mapValues {
                        it.exists()
                    }

    private fun observeReadFlag(groupId: String,userId: String) : Observable<Boolean> =
            activitiesReference.child("read").child(userId).child(groupId)
                    .observeOnce()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .mapValues {
                        // `?:` binds tighter than `&&`, so this is exists() && (value ?: false); a
                        // missing node or null value gives false, and a stored true gives true.
                        it.exists() && it.getValue(Boolean::class.java) ?: false
                    }

    private fun loadGroupMessageInfo(repository :GroupMessageRepository) = repository.groupMessageInfoDao.getEntity()

    override fun getUserIds(officeUserId :String): Observable<List<String>> {
        // 60*60*24*7*1000 = 604,800,000 ms, which still fits in Int; subtracting it from the Long
        // time promotes the result to Long.
        val oneWeek = 60 * 60 * 24 * 7 * 1000
        // Converted to Double for the numeric `startAt`, so only children whose sentAt is at least
        // now minus seven days are included.
        val min = (System.currentTimeMillis() - oneWeek)
                .toDouble()
        return userReference.child(officeUserId).child("information").orderByChild("sentAt").startAt(min).observeChildrenList()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .mapList { snapShot ->
                    snapShot.getValue(Notification2::class.java)?.apply { id = snapShot.key }
                }.map {
                    // Reduces the notifications to ids of the unread ones; see filterUnreadIds.
                    it.filterUnreadIds()
                }
    }

    override fun getGroupIds(officeUserId: String): Observable<List<String>> {
        // Same seven-day value as in getUserIds, with the factors reordered.
        val oneWeek = 24 * 60 * 60 * 7 * 1000
        val min = (System.currentTimeMillis() - oneWeek)
                .toDouble()
        // Only the child keys are returned; the content values are not read.
        return activitiesReference.child("content").orderByChild("sentAt").startAt(min).observeChildrenList()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .mapList { snapShot ->
                    snapShot.key
                }
    }

    /**
     * Reads the cache when subscribed, not when called; a null entity becomes an error under
     * RxJava 2's fromCallable.
     */
    override fun getCurrentUserInfo(): Observable<IdStringListCache> = Observable.fromCallable<IdStringListCache> {
        loadGroupMessageInfo(this)
    }

    /**
     * One two-step lookup per id, all zipped; any failing lookup replaces the whole result with an
     * empty list. An empty listInfos makes zip complete without emitting anything.
     */
    override fun checkMembership(officeUserId: String,listInfos :List<String>): Observable<List<Boolean>> {
        return listInfos.map { info ->
            observeReadStatus(info)
                    .flatMap { exists ->
                        // Only look up the per-user flag when a read entry exists for this item
                        if (exists) {
                            observeReadFlag(officeUserId, info)
                        } else {
                            Observable.just(false)
                        }
                    }
        }.let {
            // zip waits for one value from every per-id lookup and passes them in input order,
            // e.g. [true, false, false] becomes [false, false].
            Observable.zip(it) { arrayInfo ->
                arrayInfo.combineUnreadFlags()
            }
        }.onErrorReturnItem(
                emptyList()
        )
    }
}

/**
 * Unread entries with a null id contribute "" instead of being dropped, so the list length matches
 * the unread count.
 */
fun List<Notification2>.filterUnreadIds(): List<String> =
        this@filterUnreadIds.filter {
            it.read == false
        }.map {
            it.id ?: ""
        }

/**
 * Each element must be a Boolean or the cast throws; true values are discarded, so positions are
 * lost and only the count of false values remains.
 */
fun Array<out Any?>.combineUnreadFlags(): List<Boolean> =
        this.asSequence()
                .map {
                    it as Boolean
                }
                .filter {
                    !it
                }
                .toList()
