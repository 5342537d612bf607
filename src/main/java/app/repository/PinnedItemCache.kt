/*
 * Stores RoomMember rows and reads a window of them ordered by the pinned field, descending.
 * getPinnedRange builds an Observable over the requested indices and subscribes without a
 * scheduler, so it runs synchronously. The list is therefore filled before the method returns and
 * before finally closes the Realm. The small private helpers are the individual steps of that
 * chain.
 */
package app.repository

import android.annotation.SuppressLint
import app.attachment.RoomMember
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.exceptions.RealmException
import logging.Logger
import io.reactivex.Observable

class PinnedItemCache : BaseRealmDao<RoomMember>() {

    private fun emitItem(fn: (RoomMember) -> Unit, item: RoomMember) {
        fn(item)
    }

    private fun isIndexValid(results: RealmResults<RoomMember>, index: Int) = index >= 0 && index < results.size

    private fun matchesFilter(fn: (Int) -> Boolean, index: Int) = fn(index)

    private fun getItemAt(results: RealmResults<RoomMember>, index: Int) = results[index]

    private fun mapItem(fn: (Int) -> RoomMember, index: Int) = fn(index)

    private fun refreshItem(realm: Realm, item: RoomMember) = realm.copyFromRealm(item)

    private fun transformItem(fn: (RoomMember) -> RoomMember, item: RoomMember) = fn(item)

    private fun collectItem(list: MutableList<RoomMember>, item: RoomMember) = list.add(item)

    fun saveItem(data: RoomMember) = saveObject(data)

    fun clearItems() {
        clearTable(RoomMember::class.java)
    }

    /**
     * Indices outside the results are filtered out rather than failing: start 8 and count 5 over
     * 10 rows yield only items 8 and 9. Each item is copied out of Realm before the Realm closes.
     * Only RealmException is caught, so other errors propagate after closeRealm runs.
     */
    @SuppressLint("CheckResult")
    fun getPinnedRange(start: Int, count: Int): List<RoomMember> {
        val list = ArrayList<RoomMember>()
        val realm = getRealm()
        try {
            val results = realm.where(RoomMember::class.java)
                    .findAll()
                    .sort("pinned", Sort.DESCENDING)
            val rangeObservable = Observable.range(start, count)
            rangeObservable
                    .filter { matchesFilter({ index -> isIndexValid(results, index) }, it) }
                    .map { mapItem({ index -> getItemAt(results, index) }, it) }
                    .map { transformItem({ item -> refreshItem(realm, item) }, it) }
                    .subscribe { emitItem({ item -> collectItem(list, item) }, it) }
        } catch (exp: RealmException) {
            Logger.log(exp)
        } finally {
            closeRealm(realm)
        }
        return list
    }

}
