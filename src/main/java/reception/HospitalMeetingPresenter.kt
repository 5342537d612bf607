/*
 * Loads the hospital meetings for the current office user and, for a chosen hospital, that day's
 * meetings, and passes the results to an attached ListHospitalView on the main thread.
 * loadHospitalMeetings fills hospitalMeetings, collects the office ids it contains to start two
 * beacon fetches, and retries through loadMeetingsFromServer on error. Later calls take a position
 * into that list: getMeetingDetailText loads meetings into the meetings list, and getQrKeyCodes
 * reads the enabled QR codes. Every subscription goes into one CompositeDisposable, which
 * detachView clears along with the view.
 */
package reception

import app.reception.view.ListHospitalView
import app.di.factory.HospitalMeetingUseCase
import app.di.factory.OfficeBeaconUseCase
import app.di.factory.ReceptionCheckInUseCase
import app.util.AppEnvironment
import app.util.DateUtils3
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import java.util.Calendar
import java.util.Locale

class HospitalMeetingPresenter {
    /**
     * CompositeDisposable
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * hospital meeting
     */
    private val hospitalMeetings: ArrayList<HospitalMeeting> = ArrayList()

    /**
     * Holds the meetings from the last successful getMeetingDetailText load; it is emptied and
     * refilled in place, and an error leaves the previous contents.
     */
    private val meetings: ArrayList<Meetings> = ArrayList()

    /**
     * Get hospital meetings
     */
    fun getHospitalMeetings(): ArrayList<HospitalMeeting> {
        // Returns the live list rather than a copy, so callers see each later replacement made by
        // updateHospitalMeetings.
        return hospitalMeetings
    }

    fun getMeetings(): ArrayList<Meetings> {
        return meetings
    }

    /***
     * Get all hospital use case
     */
    lateinit var getAllHospitalUserCase: HospitalMeetingUseCase


    /**
     * Used only to start the two beacon fetches for the office ids found in a hospital meeting
     * load.
     */
    lateinit var masterDataUseCase: OfficeBeaconUseCase

    /**
     * Meeting check in use case
     */
    lateinit var meetingsCheckInUserCase : ReceptionCheckInUseCase
    /**
     * View interface
     */
    private var view: ListHospitalView? = null

    /**
     * Attach view
     */
    fun attachView(view: ListHospitalView) {
        this.view = view
    }

    /**
     * Detach view
     */
    fun detachView() {
        // Using clear rather than dispose cancels every pending load but leaves the composite
        // usable, so loads can be started again after a later attachView.
        compositeDisposable.clear()
        this.view = null
    }

    /**
     * Get qr codes
     */
    fun getQrKeyCodes(position : Int) : Pair<String?, String? >{
        // position must index hospitalMeetings. A null enable flag counts as disabled, and when
        // both flags are true both halves of the pair carry the same qrKeyCode.
        var hosMeeting = hospitalMeetings[position]
        var checkInQrKeyCode :String? = null
        var checkOutQrKeyCode:String? = null
        if(hosMeeting.isEnableCheckInQrCode==true){
            checkInQrKeyCode = hosMeeting.qrKeyCode
        }
        if(hosMeeting.isEnableCheckOutQrCode==true){
            checkOutQrKeyCode = hosMeeting.qrKeyCode
        }
        return Pair(checkInQrKeyCode,checkOutQrKeyCode)
    }

    /**
     * Load today's meetings of the selected hospital
     */
    fun getMeetingDetailText(position: Int) {
        val environment = AppEnvironment.instance
        val locale = Locale.JAPAN
        // The date and zone strings are both formatted from the current time, with patterns read
        // from string resources and the Japanese locale.
        val current = DateUtils3.createDateFormat(environment.getString2(R.string.AP1134_DATE_MEETING), locale).format(Calendar.getInstance().getTime())
        val officeId = hospitalMeetings[position].officeId
        // A missing flag is treated as false.
        val showTemperatureScreen = hospitalMeetings[position].showTemperatureScreenOnMobile ?: false
        val zoneStringId = AppEnvironment.instance.getString2(R.string.AP1134_TIME_ZONE)
        val simpleDateFormat = DateUtils3.createDateFormat(zoneStringId, locale)
        val timeZone = simpleDateFormat.format(Calendar.getInstance().getTime())
        // position is read again inside the callbacks, so it must still index the same hospital
        // when the result arrives on the main thread.
        val disposable = meetingsCheckInUserCase.loadMeetings(officeId, current, timeZone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ r -> run{
                    // Keep only the meetings of the selected hospital
                    meetings.clear()
                    meetings.addAll(r)
                    // When there are results, the meeting list is shown with the hospital; an
                    // empty result or an error falls back to showing only the hospital.
                    if(meetings.size !=0){
                        view?.showMeetingsForHospital(meetings, hospitalMeetings[position], showTemperatureScreen)
                    } else {
                        view?.showHospitalMeeting(hospitalMeetings[position], showTemperatureScreen)
                    }
                } }, { e ->
                    run{
                        view?.showHospitalMeeting(hospitalMeetings[position], showTemperatureScreen)
                    }
                 })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Load Hospital Meetings
     */
    fun loadHospitalMeetings() {
        var userOfficesId = EslConnector.getCurrentOfficeUserId()
        // On any error, including one thrown in the flatMap step, the list is requested once more
        // through loadMeetingsFromServer.
        val disposable = getAllHospitalUserCase.loadHospitalMeetings(userOfficesId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .flatMap ({r  ->
                        var officesId = arrayListOf<String>()
                        // Example: offices with ids "A", "" and null give ["A"], because empty and
                        // null ids are dropped.
                        r?.forEach {
                            if(it?.officeId?.isNotEmpty() == true){
                                officesId.add(it?.officeId ?: "")
                            }
                        }
                    // Both beacon fetches are started as side subscriptions and are not awaited;
                    // the list r passes downstream unchanged.
                    fetchOfficeMeetings(officesId)
                    checkOfficeIds(officesId)
                    return@flatMap io.reactivex.Observable.just(r)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { view?.showProgressDialog(false) }
                .subscribe({ r ->
                    run {
                        updateHospitalMeetings(r)
                    }
                }, { e ->
                    loadMeetingsFromServer()
                 })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Reload hospital meetings after the first load failed
     */
    private fun loadMeetingsFromServer() {
        // Errors here are only logged, so the previous hospital list and view stay as they are.
        val disposable = getAllHospitalUserCase.loadHospitalMeetingsByKey(EslConnector.getCurrentOfficeUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ r -> updateHospitalMeetings(r) }, { e -> timber.log.Timber.e(e) })
        disposable.addTo(compositeDisposable)
    }

    private fun checkOfficeIds(officesId : List<String> ) {
        // No scheduler is applied here and the emitted value is ignored; only errors are logged.
        val disposable = masterDataUseCase.fetchBeaconsByOfficeIds(officesId)
                .subscribe( {  }, { e -> timber.log.Timber.e(e) })
        disposable.addTo(compositeDisposable)    }
    /**
     * fetch office meeting
     */
    private fun fetchOfficeMeetings(officeIds : List<String>) {
        // Follows the same pattern as checkOfficeIds, using the alternate beacon fetch.
        val disposable = masterDataUseCase.fetchBeaconsByOfficeIdsAlt(officeIds)
                .subscribe( {  }, { e -> timber.log.Timber.e(e) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Replace the hospital meeting list and refresh the view
     */
    private fun updateHospitalMeetings(hospitalMeeting: List<HospitalMeeting>) {
        // The contents are replaced in place, so references obtained through getHospitalMeetings
        // stay valid and positions match what the view shows.
        hospitalMeetings.clear()
        hospitalMeetings.addAll(hospitalMeeting)
        view?.showHospitalMeetings(hospitalMeetings)
    }

}
