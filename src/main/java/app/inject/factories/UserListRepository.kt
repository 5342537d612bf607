/*
 * Implements GroupApi by fetching office handles from OfficeHandleApi and caching them per user in
 * OfficeUserRepository. getGroup and getGroupsByName read only from that cache. Both lateinit
 * fields must be set before use.
 */
package app.inject.factories

import app.api.reception.OfficeHandleApi
import app.api2.GroupApi
import app.model.OfficeInfo
import app.repository.OfficeUserRepository
import io.reactivex.Observable
import java.util.ArrayList

class UserListRepository : GroupApi {
    lateinit var dao: OfficeUserRepository

    lateinit var api: OfficeHandleApi

    override fun getGroups(userId: String?): Observable<List<OfficeInfo>> {
        // The delete runs only once a body is present, so a missing body keeps this user's
        // cached groups.
        return api.fetchOfficeHandles().map {
            // replace the cached groups of this user with the fetched ones
            var groups = it.body()
            groups?.let { groupList ->
                dao.deleteByUserId(userId)
                // The rows are copied into a new ArrayList before userId and id are written on
                // each entry.
                val ar = ArrayList<OfficeInfo>().apply {
                    addAll(groupList)
                }
                ar.forEach {
                    it.userId = userId
                    // The row id is officeId followed by userId, for example "o1" and "u9" give
                    // "o1u9". The same office can therefore be cached once per user.
                    it.id = it.officeId + it.userId
                }
                dao.saveOfficeInfoList(ar)
            }
            it.body()
        }
    }

    override fun getGroup(officeId: String?): Observable<OfficeInfo> {
        // The cache is queried immediately when this method is called, not at subscription time. A
        // miss returns an empty OfficeInfo.
        val group = dao.findByOfficeId(officeId)
        return Observable.just(group ?: OfficeInfo())
    }

    override fun getGroupsByName(userId: String?): Observable<List<OfficeInfo>> {
        // Observable.create defers the cache query until subscription. It then emits the stored
        // list, or an empty list when there is none, and completes.
        return Observable.create { emitter ->
            val groups = dao.findAllByUserId(userId)
            Observable.just(groups ?: ArrayList()).subscribe(emitter::onNext, emitter::onError) { emitter.onComplete() }
        }
    }
}
