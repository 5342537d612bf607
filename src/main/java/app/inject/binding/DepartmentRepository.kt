/*
 * Supplies the member list from the locally injected RecordRepository through Rx. Of the four
 * injected fields, only daoDepartment is read by the shown code.
 */
package app.inject.binding

import api2.DepartmentApi
import app.api2.MemberApi
import app.calendar.model.StaffNode
import app.data.source3.MemberListSource
import app.repository.RecordRepository
import app.repository.ReferenceRepository
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class DepartmentRepository: MemberListSource {
    @Inject
    internal lateinit var api: MemberApi
    @Inject
    internal lateinit var daoDepartment: RecordRepository
    @Inject
    internal lateinit var daoShift: ReferenceRepository
    @Inject
    internal lateinit var dataStore: DepartmentApi

    /**
     * getAll runs when a subscriber arrives, not when this method is called. Its single result is
     * forwarded as one onNext followed by onComplete. If getAll throws, Observable.create catches
     * it and delivers onError.
     */
    override fun fetchMemberList(): Observable<List<StaffNode>> {
        return Observable.create { emitter: ObservableEmitter<List<StaffNode>> ->
            val db = Observable.just(daoDepartment.getAll())
            db.subscribe({ memberList ->
                emitter.onNext(memberList)
            }, { err ->
                emitter.onError(err)
            }, {
                emitter.onComplete()
            })
        }
    }

}
