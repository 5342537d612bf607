/*
 * Handles reception check-in and check-out: server calls go through ReceptionService, while visit
 * meetings, check-out requests and check-ins are cached in MeetingCache and ReceptionCache. A
 * local check-in records one meeting per visitation under the current office user. A completed
 * check-out upload deletes that user's meetings for the office. Methods that only touch local
 * stores do their work when called and return Observable.just, so the write happens even if nobody
 * subscribes.
 */
package app.inject.factories

import app.api.reception.ReceptionApi as ReceptionService
import app.api2.ReceptionApi
import app.model.CheckInStatus
import app.model.MeetingsResponse
import app.model.OfficeStatus
import app.model.VisitationMeeting
import app.repository.MeetingCache
import app.repository.OfficeUserRepository
import app.repository.ReceptionCache
import app.reception.CheckOutRequest
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.domain.model.reception.ReceptionCheckIn
import java.util.Date
import javax.inject.Inject
import io.reactivex.Observable
import result.EmptyResult

/**
 * 受付、面談関連ハンドリング
 */
class ReceptionRepositoryImpl : ReceptionApi {

    @Inject
    lateinit var api: ReceptionService

    @Inject
    lateinit var checkOutDao: MeetingCache

    @Inject
    lateinit var checkInDao: ReceptionCache

    @Inject
    lateinit var hospitalDao: OfficeUserRepository

    /**
     * Null ids are sent as empty strings, here and in the other server queries.
     */
    override fun getReceptionInfo(userId: String?): Observable<OfficeStatus> =
        api.fetchUserInfo(userId.orEmpty())

    override fun getCheckInCode(lastName: String?, firstName: String?, lastNameKana: String?): Observable<MeetingsResponse> =
        api.fetchMeetings(lastName.orEmpty(), firstName.orEmpty(), lastNameKana.orEmpty()).map {
            it.body()
        }

    override fun uploadReceptionFile(receptionCheckOut: CheckOutRequest): Observable<EmptyResult> =
        api.checkout(receptionCheckOut).map {
            // Runs only when the checkout call emits an item, so an error from the call skips the
            // local delete.
            removeCheckOut(receptionCheckOut)
            EmptyResult()
        }

    override fun checkIn(receptionCheckIn: ReceptionCheckIn): Observable<CheckInStatus> =
        api.checkIn(receptionCheckIn)

    override fun getCheckInSummary(userStaffId: String?, rcvDate: String?): Observable<MeetingsResponse> =
        api.fetchCheckedInMeetings(userStaffId.orEmpty(), rcvDate.orEmpty()).map {
            it.body()
        }

    override fun getReceptionItems(from: Date, to: Date): Observable<List<VisitationMeeting>> =
        checkOutDao.getMeetings(EslConnector.getCurrentOfficeUserId(), from, to).let {
            // Reads the current office user's meetings between from and to, and a null result
            // becomes an empty list.
            Observable.just(it ?: ArrayList())
        }


    override fun checkOut(receptionCheckIn: ReceptionCheckIn): Observable<EmptyResult> {
        checkInDao.removeReception(receptionCheckIn)
        return Observable.just(EmptyResult())
    }

    /**
     * skipSave only skips storing the reception itself; a VisitationMeeting is saved for each
     * visitation either way.
     */
    override fun checkInWithFlag(receptionCheckIn: ReceptionCheckIn, skipSave: Boolean): Observable<CheckInStatus> {
        // ローカルに面談データ保存
        return CheckInStatus().apply {
            receptionCheckIn.reception?.let {
                it.visitations?.let { v ->
                    v.forEach {
                        VisitationMeeting().apply {
                            this.visitationRequestId = it.visitation_request_id
                            this.purpose = it.purpose_id
                            this.staffId = it.staff_id
                            this.startMeetingAt = it.start_time
                            this.endMeetingAt = it.end_time
                            this.visitorNumber = it.number_visitors
                            this.dataType = it.data_type
                            if (this.dataType.isNullOrEmpty()) {
                                // Visitations without a data type are stored as visit history.
                                this.dataType = "VISIT_HISTORY"
                            }
                            // Each meeting is tied to the current office user and the reception's
                            // office, which is the same pair removeCheckOut later deletes by.
                            this.mrStaffId = EslConnector.getCurrentOfficeUserId()
                            this.drOfficeId = receptionCheckIn.reception?.officeId
                            this.drFirstName = it.drFirstName
                            this.drLastName = it.drLastName
                            this.drDeptName = it.drDeptName
                            this.drOfficeName = it.drOfficeName
                        }.apply {
                            checkOutDao.saveMeeting(this)
                        }
                    }
                }
            }
        }.let {
            CheckInStatus()
        }.also { status ->
            receptionCheckIn.reception?.let {
                // データ保存
                if (!skipSave) {
                    checkInDao.saveReception(it)
                }
                // CheckInデータの作成
                status.status = true
                // With no reception the status keeps its defaults. Otherwise it counts the
                // visitations, so three give 3, and enables area watch only if the stored
                // user-office row says so.
                status.recentCheckInCount = it.visitations?.size ?: 0
                status.areaWatchEnabled =
                    hospitalDao.findByUserAndOffice(EslConnector.getCurrentOfficeUserId(), it.officeId)?.areaWatchEnable
                        ?: false
            }

        }.let {
            Observable.just(it)
        }
    }

    override fun uploadReceptionDoc(receptionCheckOut: CheckOutRequest): Observable<EmptyResult> {
        checkOutDao.deleteCheckOut(receptionCheckOut)
        return Observable.just(EmptyResult())
    }

    override fun getReceptionFiles(userId: String?): Observable<List<CheckOutRequest>> =
        mutableListOf<CheckOutRequest>().let { list ->
            checkOutDao.getUserEntries(userId)?.forEach {
                // A null result from the store yields an empty list, and each stored entry is
                // wrapped as a CheckOutRequest.
                list.add(CheckOutRequest(it))
            }
            Observable.just(list)
        }

    override fun updateReceptionFile(receptionCheckOut: CheckOutRequest, skipSave: Boolean): Observable<EmptyResult> {
        // Meetings for the request's office are deleted even when skipSave is true; only the write
        // of the request itself is skipped.
        removeCheckOut(receptionCheckOut)
        if (!skipSave) {
            checkOutDao.saveCheckOut(receptionCheckOut)
        }
        return Observable.just(EmptyResult())
    }

    override fun getReceptionCheckIns(userId: String?): Observable<List<ReceptionCheckIn>> =
        mutableListOf<ReceptionCheckIn>().let { list ->
            checkInDao.getReceptionsByStaffId(userId)?.forEach {
                // As in getReceptionFiles, a null result gives an empty list.
                list.add(ReceptionCheckIn(it))
            }
            Observable.just(list)
        }

    fun removeCheckOut(receptionCheckOut: CheckOutRequest) =
        checkOutDao.deleteMeeting(EslConnector.getCurrentOfficeUserId(), receptionCheckOut.reception.officeId).let {
            Observable.just(EmptyResult())
        }
}
