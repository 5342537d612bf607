package app.meeting.repository2

import api.DrListApi
import api.DrSearchApi
import app.attachment.RoomMember
import app.meeting.dto.DoctorList
import app.meeting.dto.DoctorProfile
import app.repository.PinnedItemCache
import app.meeting.request.UserPinRequest
import result.EmptyResult
import app.data.source2.RecordApi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

class DoctorListRepositoryImpl : RecordApi {

    lateinit var api: DrListApi

    lateinit var searchMrCacheApi: DrSearchApi

    lateinit var dao: PinnedItemCache

    override fun getDetailRecord(
        page: String,
        i: Int,
        value1: String,
        value2: String,
        value3: String?,
        value4: String?,
        value5: String,
        value6: String
    ): Observable<DoctorList> {
        // getListSearchDr takes value4 first and page fifth, which is not this method's parameter order,
        // so keep that mapping when adding arguments.
        return searchMrCacheApi.getListSearchDr(value4, value1, value2, value3, page, i, value5, value6)
            .map { it.body() }
            .observeOn(Schedulers.computation())
            .map { cacheDoctors(page, this, it) }
    }

    private fun cacheDoctors(page: String, repo: DoctorListRepositoryImpl, list: DoctorList): DoctorList {
        // An empty page clears the cached doctors before the new ones are stored.
        if (page.isEmpty()) {
            repo.dao.clearItems()
        }
        list.doctors.asSequence().map { toDoctorEntity(it) }.forEach {
            // The factory may return null, and such doctors are not cached.
            it?.let { repo.dao.saveItem(it) }
        }
        // The list is returned as received, after its doctors are saved.
        return list
    }

    private fun toDoctorEntity(it: DoctorProfile) = RoomMember.FACTORY.create(it)

    override fun getListPage(offset: Int, limit: Int
    ): Observable<List<RoomMember>> {
        return Observable.create { emitter -> loadDoctorsFromDao(offset, this, limit, emitter) }
    }

    private fun loadDoctorsFromDao(offset: Int, repo: DoctorListRepositoryImpl, limit: Int, emitter: ObservableEmitter<List<RoomMember>>) {
        // The offset is a page number (DoctorSearchUseCase passes the page), so page 0 reads from
        // row 0 and page 2 with a limit of 20 starts at row 40.
        val start = offset * limit
        Observable.just(repo.dao.getPinnedRange(start, limit))
            .subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
    }

    override fun submitResult(mrId: String, mrOfficeId: String, flag: Boolean): Observable<EmptyResult> {
        return api.pinDr(
            UserPinRequest(userId = mrId, userOfficeId = mrOfficeId, pin = flag)
        ).map { EmptyResult() }
    }
}
