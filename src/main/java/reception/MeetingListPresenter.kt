/*
 * Presenter that loads meetings for the current moment through checkOutUserCase, keeps them in one
 * shared list and lets the attached view pick exactly one of them. A successful meeting load
 * records the office id and name from the first meeting, preselects it, shows the list and then
 * starts a contract lookup. Each load falls back to a second request on error, first the period
 * query for meetings and then loadMeetingContract for contracts. ESL cards are paired on a
 * background thread, and loadZalleNo builds substitute data from preferences when its request
 * fails. attachView must run before results can reach a view, and every subscription is kept in
 * disposables.
 */
package reception

import android.content.Context
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.getStringPref
import app.chat.attachment.MrOfficeInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.EslConnector
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Mr
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.reception.ESLCard
import jp.syvemex.app.domain.model.reception.Meetings
import logging.Logger
import contract.ElectronicCardView as NewRequestUseCase
import app.di.factory.ReceptionCheckOutUseCase as CheckOutUseCase
import app.di.factory.EslCardUseCase
import java.util.Calendar
import java.util.Locale

class MeetingListPresenter {

    /**
     * Nullable, so results that arrive before attachView, or with no view at all, are silently
     * dropped by the safe calls.
     */
    private var view: NewRequestUseCase? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Stays empty until a load returns at least one meeting, and an empty result keeps the
     * previous value.
     */
    private var drOfficeId = ""
    @Inject
    lateinit var checkOutUserCase: CheckOutUseCase
    /**
     * Mutated in place and passed to showMeetings, so the view and presenter share it, and
     * refreshItem positions index into this list.
     */
    val meetings = arrayListOf<Meetings>()
    private var drOfficeName = ""
    @Inject
    lateinit var getZalleNo: MrOfficeInteractor
    @Inject
    lateinit var eslCardUserCase: EslCardUseCase

    fun attachView(view: NewRequestUseCase) {
        this.view = view
    }

    fun getDrOfficeName2(): String {
        return drOfficeName;
    }

    /**
     * Keeps a single selection, and index must be in range or this throws. For example, if 0 is
     * checked and index 2 is chosen, 0 is unchecked and refreshed, then 2 is checked and
     * refreshed. Choosing an already checked item does nothing.
     */
    fun selectMeeting(index: Int) {
        val selected = meetings[index]
        if (!selected.isChecked) {
            meetings.forEachIndexed { position, item ->
                if (item.isChecked) {
                    item.isChecked = false
                    view?.refreshItem(position)
                }
            }
            selected.isChecked = true
            view?.refreshItem(index)
        }
    }

    fun sendEslCard(eslCard: ESLCard) {

        // Success is ignored, and on error updateEslCard is called with the same card from the
        // error callback on the new thread.
        eslCardUserCase.pairEslCard(eslCard)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                {

                },
                { error ->
                    eslCardUserCase.updateEslCard(eslCard)
                }
            )
            .addTo(disposables)
    }

    fun sendEslCardSilently(eslCard: ESLCard) {
        eslCardUserCase.pairEslCard(eslCard)
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                {
                },
                { error ->
                    eslCardUserCase.updateEslCard(eslCard)
                }
            )
            .addTo(disposables)
    }

    /**
     * Throws NoSuchElementException when nothing is checked, such as after an empty load.
     */
    fun getCheckedMeeting(): Meetings {
        return meetings.first { it.isChecked }
    }

    /**
     * Date and time strings come from two pattern resources formatted with Locale.JAPAN, and any
     * error switches to loadTodayMeetings.
     */
    fun loadMeetingsByDateTime(context : Context) {

        var currentDate = DateFormatter.getFormatter(
            context.getString(R.string.AP1134_DATE_MEETING),
            Locale.JAPAN
        ).format(Calendar.getInstance().time)
        var currentTime  =  DateFormatter.getFormatter(
            AppEnvironment.getString(R.string.AP1134_TIME_ZONE),
            Locale.JAPAN
        ).format(Calendar.getInstance().time)


        // The progress dialog opens on subscribe and doFinally closes it after success or error.
        checkOutUserCase.loadMeetings(currentDate, currentTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { meetingList ->
                    meetings.clear()
                    // Replaces the contents rather than the list, because the view holds this
                    // instance. Only a non-empty result updates the office id and name and checks
                    // the first meeting.
                    meetingList.forEach {
                        meetings.add(it)
                    }
                    if (meetings.isNotEmpty()) {
                        drOfficeId = meetings[0].drOfficeId.orEmpty()
                        drOfficeName = meetings[0].drOfficeName.orEmpty()
                        meetings[0].isChecked = true
                    }

                    view?.showMeetings(meetings)
                    // Passes true so handleContract knows the call followed a meeting load.
                    loadContracts(true)
                },
                { error -> loadTodayMeetings() }
            )
            .addTo(disposables)
    }

    /**
     * Reached only as the fallback from loadContracts, and it passes true as the third argument
     * where loadContracts passes false.
     */
    private fun loadMeetingContract(isLoadMeetingList: Boolean) {
        eslCardUserCase.loadMeetingContract(EslConnector.getCurrentOfficeUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { meetingContract -> view?.handleContract(meetingContract, isLoadMeetingList, true) },
                { error -> Logger.error(error) }
            )
            .addTo(disposables)
    }

    private fun loadTodayMeetings() {
        val currentDate = DateFormatter.createNowCalendar()
        // nextDate moves one day forward and then back 1 ms, so a 00:00 start on day 100 gives
        // 23:59:59.999 on day 100. On the year's last day the lenient Calendar rolls into the next
        // year.
        val nextDate = DateFormatter.createNowCalendar()
        // Last millisecond of the same day
        nextDate.set(Calendar.DAY_OF_YEAR, currentDate.get(Calendar.DAY_OF_YEAR) + 1)
        nextDate.timeInMillis = nextDate.timeInMillis - 1

        // Unlike loadMeetingsByDateTime, a failure here has no further fallback and is shown as an
        // error.
        checkOutUserCase.loadMeetingsByPeriod(currentDate.time, nextDate.time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { meetingList ->
                    meetings.clear()
                    meetingList.forEach {
                        meetings.add(it)
                    }
                    if (meetings.isNotEmpty()) {
                        drOfficeId = meetings[0].drOfficeId.orEmpty()
                        drOfficeName = meetings[0].drOfficeName.orEmpty()
                        meetings[0].isChecked = true
                    }

                    view?.showMeetings(meetings)
                    loadContracts(true)
                },
                { error -> view?.showError(error) }
            )
            .addTo(disposables)
    }

    /**
     * On error it logs, then retries with loadMeetingContract using the same flag, and false in
     * handleContract marks a result from the keyed lookup.
     */
    fun loadContracts(isLoadMeetingList: Boolean) {
        eslCardUserCase.loadMeetingContractByKey(EslConnector.getCurrentOfficeUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { meetingContract ->
                    view?.handleContract(
                        meetingContract,
                        isLoadMeetingList,
                        false
                    )
                },
                { error ->
                    Logger.error(error)
                    loadMeetingContract(isLoadMeetingList)
                }
            )
            .addTo(disposables)
    }

    fun loadZalleNo() {
        var owner = AppEnvironment.application.getLoginUser()
        // Without a login user or with a null id or officeId, no request is made and the view gets
        // nothing.
        if (null == owner?.id || null == owner?.officeId) return

        getZalleNo.getMrOfficeByMrId(owner.id!!, owner.officeId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doOnComplete { view?.showProgressDialog(false) }
            .subscribe(
                { zalleNo -> view?.showZalleNo(zalleNo) },
                { error ->
                    // Fall back to the MR data stored locally for the current user
                    val mrUserPermission = MrUserPermission()
                    // Preference keys join a prefix with the current office user id, so an id of
                    // "42" reads "MR_NAME42".
                    val mrData = Mr()
                    mrData.officeAbbreviation = AppEnvironment.application.getStringPref(
                        "MR_OFFICE_ABBREVIATION" + EslConnector.getCurrentOfficeUserId()
                    )
                    mrData.name = AppEnvironment.application.getStringPref(
                        "MR_NAME" + EslConnector.getCurrentOfficeUserId()
                    )
                    mrUserPermission.mrData = mrData
                    view?.showZalleNo(mrUserPermission)
                    view?.showProgressDialog(false)
                }
            )
            .addTo(disposables)
    }

}
