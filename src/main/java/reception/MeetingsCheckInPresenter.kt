/*
 * Decides which screen follows hospital selection by loading today's meetings for the chosen
 * office. submitCheckIn formats the current date and time with resource patterns in the Japanese
 * locale, fetches on the io scheduler and shows a progress dialog while it waits. A non-empty
 * result leads to the check-in screen with those meetings; an empty result or any error leads to
 * meeting creation instead.
 */
package reception

import app.di.factory.ReceptionCheckInUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import app.drugsearch.scroll.MeetingsCheckInView
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.Calendar
import java.util.Locale

class MeetingsCheckInPresenter {
    private var view: MeetingsCheckInView? = null
    lateinit var meetingsCheckInUserCase: ReceptionCheckInUseCase

    private val disposables = CompositeDisposable()

    fun attachView(view: MeetingsCheckInView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * A null includeMeetingDate is passed on as false, the same as false itself.
     */
    fun submitCheckIn(hospital: HospitalMeeting, includeMeetingDate: Boolean?) {
        val dateFormatter =
            DateFormatter.getFormat(AppEnvironment.getString(R.string.AP1134_DATE_MEETING), Locale.JAPAN)
        val nowDateMeeting = dateFormatter.format(Calendar.getInstance().time)
        val formatTimeZone =
            DateFormatter.getFormat(AppEnvironment.getString(R.string.AP1134_TIME_ZONE), Locale.JAPAN)
        val currentDateTime = formatTimeZone.format(Calendar.getInstance().time)
        val disposable =
            meetingsCheckInUserCase
                .loadMeetings(hospital.officeId, nowDateMeeting, currentDateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doOnTerminate { view?.showProgressDialog(false) }
                .subscribe({ meetings ->
                    if (!meetings.isEmpty()) {
                        view?.navigateToMeetingCheckIn(meetings.toArrayList(), hospital, includeMeetingDate == true)
                    } else {
                        view?.navigateToMeetingCreation(hospital, includeMeetingDate == true)
                    }
                }, {
                    // A failed load is not shown as an error; the user goes straight to creating a
                    // meeting.
                    view?.navigateToMeetingCreation(hospital, includeMeetingDate == true)
                })
        // Held in disposables, which detachView clears when the screen goes, so a load still
        // running then no longer reaches the view.
        disposable.addTo(disposables)
    }
}
