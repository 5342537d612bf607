/*
 * Keeps the meetings shown on the check-out screen and sends their check-out. Loading asks for
 * today's meetings by date string, and if that fails, by a one-day time period. In both cases the
 * result replaces the list, keeps the type 1 meetings carried over from before, and is sorted by
 * start time before it reaches the view. Check-out sends every type 1 meeting with sync, and on
 * failure retries once without sync. checkOutUserCase must be assigned before any load or submit,
 * and attachView must be called first, or view updates are silently dropped.
 */
package reception

import android.content.Context
import android.os.Bundle
import app.reception.CheckOutMeeting
import app.reception.CheckOutRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import java.util.Calendar
import java.util.Locale
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.getCurrentOfficeUserId
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.domain.model.reception.Visitations
import result.EmptyResult
import app.reception.view.Injectable
import app.di.factory.ReceptionCheckOutUseCase as CheckOutUseCase
import app.util.AppEnvironment
import app.util.DateFormatter

class MeetingCheckOutPresenter {

    /**
     * Every view call uses a safe call, so while this is null, results and errors are ignored.
     */
    private var view: Injectable? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so the injector
     * must set it before resetAndLoad or submitVisitations.
     */
    lateinit var checkOutUserCase: CheckOutUseCase

    val meetings = ArrayList<Meetings>()
    /**
     * Holds type 1 meetings across a reload, because the apply methods clear meetings. It is
     * emptied only after a successful load, so if both loads fail, its entries wait for the next
     * one.
     */
    private val pendingMeetings = ArrayList<Meetings>()

    /**
     * Its office fields are filled from the first loaded meeting, and submitVisitations sends
     * officeId from here.
     */
    val hospitalMeeting = HospitalMeeting()

    fun attachView(view: Injectable) {
        this.view = view
    }

    /**
     * Unchecks each type 1 meeting and queues it in pendingMeetings, so it is merged back after
     * the loaded list replaces meetings.
     */
    fun resetAndLoad(context: Context) {
        meetings.forEach {
            if (it.type == 1) {
                it.isChecked = false
                pendingMeetings.add(it)
            }
        }

        loadDateMeetings(context)
    }

    /**
     * Only type 1 meetings are sent, each one stamped with the current time as the check-out date.
     */
    fun submitVisitations(visitation: String = "") {
        val date = Calendar.getInstance().time
        val visitations = RealmList<Visitations>()

        meetings.forEach {
            if(it.type == 1) {
                // A null visitorNumber is sent as -1, and null drug_ids as an empty RealmList.
                visitations.add(
                    Visitations(
                        it.visitationRequestId,
                        it.visitations?.purpose_id,
                        it.visitations?.remarks,
                        it.staffId,
                        it.startMeetingAt,
                        it.endMeetingAt,
                        it.visitorNumber ?: -1,
                        it.dataType,
                        it.visitations?.drug_ids ?: RealmList<String>(),
                        it.visitations?.section_id,
                        it.visitations?.product_name))
            }
        }

        val meeting = CheckOutMeeting(
            date,
            hospitalMeeting.officeId,
            visitations,
            getCurrentOfficeUserId(),
            visitation
        )

        // Starts the sync check-out, which falls back to checkOut without sync on failure.
        checkIn(CheckOutRequest(meeting))
    }

    /**
     * Throws IndexOutOfBoundsException if position is outside the list.
     */
    fun removeMeeting(position: Int) {
        meetings.removeAt(position)
        view?.showMeetings(meetings)
    }

    // 単体・複数一括チェックアウト
    private fun checkOut(request: CheckOutRequest) {
        // The fallback path; its error goes straight to the view with no further retry.
        val disposable = checkOutUserCase.checkOutWithoutSync(request, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showCheckOutProgress() }
            .doFinally { hideCheckOutProgress() }
            .subscribe({ onCheckOutCompleted(it) }, { reportCheckOutError(it) })
        disposable.addTo(disposables)
    }

    private fun showCheckOutProgress() {
        view?.showProgressDialog(true)
    }

    private fun hideCheckOutProgress() {
        view?.showProgressDialog(false)
    }

    private fun onCheckOutCompleted(result: EmptyResult) {
        view?.onShow()
    }

    private fun reportCheckOutError(e: Throwable) {
        view?.showError(e)
    }

    // チェックアウトし、失敗した場合は同期なしのチェックアウトで再試行する
    private fun checkIn(request: CheckOutRequest) {
        // Any error from the sync check-out triggers exactly one retry through retryCheckOut. The
        // error itself is dropped.
        val disposable = checkOutUserCase.checkOut(request, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showCheckInProgress() }
            .doFinally { hideCheckInProgress() }
            .subscribe({ onCheckInCompleted(it) }, { retryCheckOut(request, it) })
        disposable.addTo(disposables)
    }

    private fun showCheckInProgress() {
        view?.showProgressDialog(true)
    }

    private fun hideCheckInProgress() {
        view?.showProgressDialog(false)
    }

    private fun onCheckInCompleted(result: EmptyResult) {
        view?.onShow()
    }

    private fun retryCheckOut(request: CheckOutRequest, e: Throwable) = checkOut(request)

    // 当日の期間で打刻をロードする
    private fun loadTodayMeetings() {
        val startAt = DateFormatter.createNowCalendar()
        val endAt = DateFormatter.createNowCalendar()
        // Moves endAt one day ahead; a lenient Calendar rolls past the year's end. For example, a
        // start at 10:00 on day 100 gives 10:00 on day 101.
        endAt.set(Calendar.DAY_OF_YEAR, startAt.get(Calendar.DAY_OF_YEAR) + 1)
        // Subtracting 1 ms makes the end 09:59:59.999, so the next day's start instant is not
        // included.
        endAt.timeInMillis = endAt.timeInMillis + -1L

        val disposable = checkOutUserCase.loadMeetingsByPeriod(startAt.time, endAt.time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingProgress() }
            .doFinally { hideLoadingProgress() }
            .subscribe({ applyTodayMeetings(it) }, { reportLoadError(it) })
        disposable.addTo(disposables)
    }

    private fun showLoadingProgress() {
        view?.showProgressDialog(true)
    }

    private fun hideLoadingProgress() {
        view?.showProgressDialog(false)
    }

    /**
     * Takes the office from the first loaded item before pending meetings are appended, so a
     * carried-over meeting never sets it. An empty list leaves the previous office values in
     * place.
     */
    private fun applyTodayMeetings(list: List<Meetings>) {
        meetings.clear()
        list.forEach {
            meetings.add(it)
        }

        //ここで設定しないとチェックアウト出来なくなる
        if (meetings.isNotEmpty()) {
            hospitalMeeting.officeId = meetings[0].drOfficeId
            hospitalMeeting.officeName = meetings[0].drOfficeName
        }

        pendingMeetings.forEach {
            meetings.add(it)
        }

        pendingMeetings.clear()

        // Sorting after the merge puts pending meetings in start-time order with the loaded ones.
        meetings.sortWith(Comparator { lhs, rhs -> compareStartTime(lhs, rhs) })
        view?.showMeetings(meetings)
    }

    /**
     * Throws NullPointerException if the left meeting has no startMeetingAt.
     */
    private fun compareStartTime(lhs: Meetings, rhs: Meetings): Int {
        val start = lhs.startMeetingAt
        return start!!.compareTo(rhs.startMeetingAt)
    }

    private fun reportLoadError(e: Throwable) {
        view?.showError(e)
    }

    // 日付文字列で打刻をロードし、失敗した場合は当日の期間でロードする
    private fun loadDateMeetings(context: Context) {
        // Formats today's date with the pattern from the resource string, in the Japan locale.
        val format =
            DateFormatter.createDateFormat(context.getString(R.string.AP1134_DATE_MEETING), Locale.JAPAN)
        // 打刻時刻はシステム日時の当日分
        val dateString = format.format(Calendar.getInstance().time)
        // ローカライズファイルからタイムゾーンの文字列を取得
        val timeZone = AppEnvironment.getString(R.string.AP1134_TIME_ZONE)
        // タイムゾーンの書式で現在時刻を文字列にする
        val timeZoneDate =
            DateFormatter.createDateFormat(timeZone, Locale.JAPAN).format(Calendar.getInstance().time)

        // If this fails, the fallback loads by time period, and only that load's errors are
        // reported.
        val disposable = checkOutUserCase.loadMeetings(dateString, timeZoneDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDateProgress() }
            .doFinally { hideDateProgress() }
            .subscribe({ applyDateMeetings(it) }, { retryLoad(it) })
        disposable.addTo(disposables)
    }

    private fun showDateProgress() {
        view?.showProgressDialog(true)
    }

    private fun hideDateProgress() {
        view?.showProgressDialog(false)
    }

    private fun applyDateMeetings(list: List<Meetings>) {
        meetings.clear()
        list.forEach {
            meetings.add(it)
        }

        //ここで設定しないとチェックアウト出来なくなる
        if (meetings.isNotEmpty()) {
            hospitalMeeting.officeId = meetings[0].drOfficeId
            hospitalMeeting.officeName = meetings[0].drOfficeName
        }

        pendingMeetings.forEach {
            meetings.add(it)
        }

        pendingMeetings.clear()

        meetings.sortWith(Comparator { lhs, rhs -> compareDateStartTime(lhs, rhs) })
        view?.showMeetings(meetings)
    }

    /**
     * Same ordering as compareStartTime, also failing on a null left start time.
     */
    private fun compareDateStartTime(lhs: Meetings, rhs: Meetings): Int {
        val start = lhs.startMeetingAt
        return start!!.compareTo(rhs.startMeetingAt)
    }

    private fun retryLoad(e: Throwable) = loadTodayMeetings()

    /**
     * Nothing happens if extras is null or has no meeting under the key. The new meeting is
     * appended without sorting.
     */
    fun addCreatedMeeting(extras: Bundle?) {
        val meeting = extras?.getParcelable<Meetings>("KEY_CREATE_MEETING")
        if (meeting != null) {
            meetings.add(meeting)
            view?.showMeetings(meetings, true)
        }
    }
}
