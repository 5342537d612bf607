/*
 * Drives a meeting check-in screen: it loads today's meetings for a hospital office, keeps the
 * user's checked selections across reloads, and submits the checked ones as a single reception
 * check-in. restoreState must run first, because it sets hospital and then either fetches meetings
 * through loadMeetings or restores the list from the Bundle. The meetings list is shared by every
 * step: loadMeetings replaces it, sortMeetings merges earlier selections back in,
 * addCreatedMeeting appends to it, and buildVisitations reads it when submitCheckIn builds the
 * Reception. Each RxJava call runs on the io scheduler, reports on the main thread, toggles the
 * view's progress dialog and is held in disposables.
 */
package reception

import android.os.Bundle
import app.reception.CheckInType as CheckInMethod
import app.di.factory.ReceptionCheckInUseCase
import app.group.GroupUserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.getCurrentOfficeUserId
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.domain.model.reception.Reception
import jp.syvemex.app.domain.model.reception.ReceptionCheckIn
import jp.syvemex.app.domain.model.reception.Visitations
import logging.Logger
import app.drugsearch.scroll.MeetingCheckInView
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.Calendar
import java.util.Locale

class MeetingCheckInPresenter {
    private var view: MeetingCheckInView? = null
    lateinit var meetingsCheckInUserCase: ReceptionCheckInUseCase
    lateinit var adapter: GroupUserRepository
    lateinit var hospital: HospitalMeeting
    /**
     * Body temperature sent with the Reception; restoreState parses it from the KEY_TEMP string
     * and falls back to 0 when that entry is absent.
     */
    var temperature: Float = 0f
    /**
     * Restored from KEY_TEMP_DEVICE, but submitCheckIn reads its own tempDevice argument rather
     * than this field.
     */
    var tempDevice: Boolean = false

    private val disposables = CompositeDisposable()

    var meetings: ArrayList<Meetings> = ArrayList()
    /**
     * Snapshot of meetings that were type 1 or already checked, taken by loadMeetings before a
     * reload and consumed by sortMeetings.
     */
    private val pendingMeetings = ArrayList<Meetings>()

    fun attachView(view: MeetingCheckInView) {
        this.view = view
    }

    private fun checkInOnline(checkIn: ReceptionCheckIn) {
        val disposable = meetingsCheckInUserCase.updateCheckIn(checkIn, force = false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doOnTerminate { view?.showProgressDialog(false) }
            .subscribe({
                view?.showCheckInResult(it)
            }, {
                Logger.log(it)
            })
        disposable.addTo(disposables)

    }

    /**
     * Merges the pendingMeetings snapshot into the freshly loaded list, then orders it by start
     * time. Type 1 entries are appended as they are; any other entry only marks loaded meetings
     * that share its visitationRequestId as checked, e.g. a checked pending meeting with id 7
     * makes the reloaded id-7 meeting checked.
     */
    private fun sortMeetings() {
        for (pm in pendingMeetings) {
            //Meetings of type 1 are added straight to the main list
            if (pm.type == 1) {
                meetings.add(pm)
                continue
            }
            //Check pending meetings whether it is in main meetings or not
            //If that existed, mark as checked
            for (mt in meetings) {
                if (mt.visitationRequestId == pm.visitationRequestId) {
                    mt.isChecked = true
                }
            }
        }
        // Emptied so that a second call cannot append the same type 1 meetings again.
        pendingMeetings.clear()
        // Every meeting needs a non-null startMeetingAt, since the !! throws otherwise.
        meetings.sortWith { m1, m2 -> m1.startMeetingAt?.compareTo(m2.startMeetingAt)!! }
    }

    /**
     * Builds one Visitations per checked meeting, in list order; with nothing checked it returns
     * an empty RealmList. It reads hospital, so restoreState must have set it.
     */
    private fun buildVisitations(): RealmList<Visitations> {
        val visitations = RealmList<Visitations>()
        for (meeting in meetings) {
            if (meeting.isChecked) {
                //create Visitations object with the data of the checked meeting
                val visitationsCheck = Visitations()
                visitationsCheck.visitation_request_id = meeting.visitationRequestId
                visitationsCheck.purpose_id = meeting.visitations?.purpose_id
                visitationsCheck.remarks = meeting.visitations?.remarks
                // The staff id from the visitation details wins; when it is null or empty the
                // meeting's own staffId is used.
                val staffId = if (meeting.visitations?.staff_id.isNullOrEmpty()) {
                    meeting.staffId
                } else {
                    meeting.visitations?.staff_id
                }
                visitationsCheck.staff_id = staffId
                visitationsCheck.start_time = meeting.startMeetingAt
                visitationsCheck.end_time = meeting.endMeetingAt
                // use the number of attendees
                visitationsCheck.number_visitors = meeting.visitorNumber ?: -1
                visitationsCheck.data_type = meeting.dataType
                // A missing drug_ids becomes an empty RealmList, and the doctor and office names
                // below become empty strings, so these fields are never null.
                visitationsCheck.drug_ids = meeting.visitations?.drug_ids ?: RealmList()
                visitationsCheck.section_id = meeting.visitations?.section_id
                visitationsCheck.product_name = meeting.visitations?.product_name
                visitationsCheck.drFirstName = meeting.drFirstName ?: ""
                visitationsCheck.drLastName = meeting.drLastName ?: ""
                visitationsCheck.drDeptName = meeting.drDeptName ?: ""
                visitationsCheck.drOfficeName = hospital.officeName ?: ""
                visitations.add(visitationsCheck)
            }
        }
        return visitations
    }

    /**
     * True when at least one meeting is checked; an empty list gives false.
     */
    fun hasCheckedMeetings(): Boolean {
        var hasCheckMeeting = false
        for (meeting in meetings) {
            if (meeting.isChecked) {
                hasCheckMeeting = true
            }
        }
        return hasCheckMeeting
    }

    /**
     * Stamps the Reception with the current time, the office, the current office user and the
     * checked visitations. tempType is PITOSHU in its toString form when the tempDevice argument
     * is true, MANUAL otherwise.
     */
    fun submitCheckIn(tempDevice: Boolean) {
        val time = Calendar.getInstance().time
        val visitations = buildVisitations()
        val reception =
            Reception(
                hospital.officeId,
                time,
                getCurrentOfficeUserId(),
                visitations,
                temperature = temperature,
                tempType = if (tempDevice) CheckInMethod.PITOSHU.toString() else CheckInMethod.MANUAL.toString()
            )

        val checkIn = ReceptionCheckIn(reception)
        if (AppEnvironment.application.isNetworkConnected()) {
            checkInOffline(checkIn)
        } else {
            checkInOnline(checkIn)
        }
    }

    /**
     * Sends the check-in through checkIn and shows the result on success. A 503 is retried once
     * through checkInOnline, which only logs its own failure, so that second failure never reaches
     * showError; every other error is shown.
     */
    private fun checkInOffline(checkIn: ReceptionCheckIn) {
        val disposable = meetingsCheckInUserCase.checkIn(checkIn, force = false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doOnTerminate { view?.showProgressDialog(false) }
            .subscribe({
                view?.showCheckInResult(it)
            }, {
                if (it is ApiException) {
                    // On status 503 retry through the other check-in call
                    if (it.statusCode == 503) {
                        checkInOnline(checkIn)
                    } else {
                        view?.showError(it)
                    }
                } else {
                    view?.showError(it)
                }
            })
        disposable.addTo(disposables)
    }


    /**
     * A null bundle returns at once and leaves hospital uninitialised. KEY_TEMP must hold a number
     * string when present, because toFloat throws on anything else. With loadMeeting false,
     * KEY_LIST_MEETING must be present, because the cast fails on null.
     */
    fun restoreState(bundle: Bundle?, loadMeeting: Boolean) {
        if (bundle == null) return
        hospital = bundle["KEY_ID_HOSPITAL"] as HospitalMeeting
        temperature = bundle.getString("KEY_TEMP")?.toFloat() ?: 0.0F
        tempDevice = bundle.getBoolean("KEY_TEMP_DEVICE")

        if (loadMeeting) {
            loadMeetings(hospital)
        } else {
            val meetingsCheckedTmp = bundle.getParcelableArrayList<Meetings>("KEY_LIST_MEETING")
            meetings = meetingsCheckedTmp as ArrayList<Meetings>
            val isReloadData = bundle.getBoolean("KEY_RELOAD_DATA")
            view?.showMeetings(hospital, meetings, isReloadData)
        }
    }

    /**
     * Inside the loop the name meeting shadows the parameter and means each Meetings; after the
     * loop it is the HospitalMeeting again. The snapshot has to be taken here, before the success
     * callback clears meetings, or earlier selections would be lost.
     */
    private fun loadMeetings(meeting: HospitalMeeting) {
        pendingMeetings.clear()
        for (meeting in meetings) {
            //Store current all meetings with type 1 or checked
            if (meeting.type == 1 || meeting.isChecked) {
                pendingMeetings.add(meeting)
            }
        }

        // Both strings come from the current time in the Japanese locale, with patterns read from
        // string resources, and are passed to loadMeetings as the date and the current time.
        val dateFormatter =
            DateFormatter.getFormat(AppEnvironment.getString(R.string.AP1134_DATE_MEETING), Locale.JAPAN)
        val nowDateMeeting = dateFormatter.format(Calendar.getInstance().time)
        val formatTimeZone =
            DateFormatter.getFormat(AppEnvironment.getString(R.string.AP1134_TIME_ZONE), Locale.JAPAN)
        val currentDateTime = formatTimeZone.format(Calendar.getInstance().time)
        val disposable =
            meetingsCheckInUserCase
                .loadMeetings(meeting.officeId, nowDateMeeting, currentDateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doOnTerminate { view?.showProgressDialog(false) }
                .subscribe({
                    meetings.clear()
                    meetings.addAll(it)
                    sortMeetings()
                    view?.showMeetings(meeting, meetings)
                }, {
                    // On failure meetings keeps its old contents and the view is not refreshed.
                    Logger.log(it)
                })
        disposable.addTo(disposables)
    }

    /**
     * Appends the meeting from KEY_CREATE_MEETING without re-sorting, so it stays at the end until
     * the next load; a null bundle or missing entry does nothing.
     */
    fun addCreatedMeeting(bundle: Bundle?) {
        val meeting = bundle?.getParcelable<Meetings>("KEY_CREATE_MEETING")
        meeting?.let {
            meetings.add(meeting)
            view?.showCreatedMeeting(meeting, hasCheckedMeetings())
        }
    }
}
