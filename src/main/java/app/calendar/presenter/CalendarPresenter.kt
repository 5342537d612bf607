/*
 * Loads calendar settings and month event data for a settings view and pushes results to it on the
 * main thread. The four loaders must be assigned before any load or observe call, and startLoading
 * must run before loadEvents or loadMonths have any effect. Every subscription goes into one
 * shared CompositeDisposable. On disconnect, a network-status subscription drops all the others,
 * and on reconnect it restarts the settings and event streams.
 */
package app.calendar.presenter

import app.domain.usecase.ShiftCommentHolder
import app.domain.usecase.ShiftDraftHolder
import app.util.AppEnvironment
import app.calendar3.MonthEventsLoader
import app.calendar3.SettingCalendarLoader
import app.view.CalendarSettingView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.mainThread
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.domain.model.calendar.EventSummary
import app.calendar.share.EventCacheWrapper
import java.util.Calendar
import java.util.Date

/**
 * 캘린더 설정의 데이터를 담당하는 presenter 클래스이다.
 */
class CalendarPresenter {
    private var view: CalendarSettingView?= null
    /**
     * This container is replaced, not just cleared, when the network is lost. After detachView it
     * stays disposed, so RxJava disposes anything added to it afterwards at once.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    lateinit var   getSettingUseCase: SettingCalendarLoader
    lateinit var getEventsUseCase: MonthEventsLoader
    lateinit var   sessionUseCase: ShiftDraftHolder
    lateinit var  analyticsUseCase: ShiftCommentHolder

    /**
     * This flag gates loadEvents: requests are dropped until startLoading sets it, and nothing
     * resets it.
     */
    private var loaded = false

    var  settingCalendar = SettingCalendar()
        private set

    private val member by lazy { loadMember() }
    private fun loadMember(): Member {
        val user = AppEnvironment.application.currentUser()
        return Member(user!!)
    }

    private val funcAuthority by lazy { loadFuncAuthority() }
    private fun loadFuncAuthority(): Int {
        val user = AppEnvironment.application.currentUser()
        return user?.funcAuthority ?: 0
    }

    fun attachView (view: CalendarSettingView) {
        this.view = view
    }

    fun detachView () {
        disposables.dispose()
        this.view = null
    }

    /**
     * 화면에 보이는 달,다음달, 이전달의 스케쥴데이타를 처리한다.
     */
    fun loadMonths(date: Date?, force: Boolean) {
        // A null date loads nothing. The same selected date is passed as currentMonth for all
        // three requests.
        date?.let { selected ->
            Calendar.getInstance().apply {
                time = selected
                loadEvents(selected, time, force)
                // The order is current, next, then previous month: for 15 March it requests March,
                // April, then February. Calendar clamps the day, so 31 January becomes 28 or 29
                // February and then 28 or 29 December.
                add(Calendar.MONTH, 1)
                loadEvents(selected, time, force)
                add(Calendar.MONTH, -2)
                loadEvents(selected, time, force)
            }
        }
    }

    /**
     * 날짜혹은 새로고침에 따라 행사데이타를 읽어들인다.
     * @param currentMonth : 현재날자
     * @param date : 읽어들일 달의 날자
     * @param forceRefresh : 강제새로고침
     */
    fun loadEvents(currentMonth: Date, date: Date, forceRefresh: Boolean) {
        if(loaded) {
            getEventsUseCase.requestMonth(currentMonth, date, forceRefresh)
        }
    }

    /**
     * 데이타 읽기를 시작한다.
     * 그리고 화면에 표시된 달,다음달, 이전달 데이타를 처리한다.
     */
    fun startLoading(date: Date?, force: Boolean) {
        // This is set first so the three requests in loadMonths are not dropped by the gate in
        // loadEvents.
        loaded = true
        loadMonths(date, force)
    }

    /**
     * 스케쥴 조회에 따리 이벤트를 관찰한다.
     */
    fun observeEvents() {
        // Each emission is used only for its start and end dates.
        val disposable = getEventsUseCase.observeEvents()
            .compose(mainThread())
            .subscribe(::updateDateRange)

        disposable.addTo(disposables)
    }

    /**
     * 설정데이타를 관찰한다.
     */
    fun observeSettings() {
        // Settings are loaded on the IO scheduler and delivered on the main thread. Each value
        // replaces settingCalendar before the view sees it, and an error goes to the view's
        // showError.
        val disposable = getSettingUseCase.loadSettingCalendars()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::applySettings, ::handleError)

        disposable.addTo(disposables)
    }

    /**
     * 업데이트된 설정사항을 적용한다.
     */
    private fun applySettings(newValue: SettingCalendar) {
        settingCalendar = newValue
        view?.showSettingCalendar(newValue)
    }

    /**
     * 데이타 갱신중 문제발생시 적당한 이벤트를 처리한다.
     */
    private fun handleError(error: Throwable) = view?.showError(error)

    /**
     * 월별 이벤트 목록을 읽어온다.
     */
    fun getMonthEvents(calendar: Calendar, startDate: Date, endDate: Date): List<List<EventSummary>> {
        return getEventsUseCase.getEventLists(calendar, startDate, endDate)
    }

    /**
     * 특정한 기간의 이벤트를 읽어온다.
     */
    fun getEventsInRange(calendar: Calendar, startDate: Date, endDate: Date): List<EventSummary> {
        return getEventsUseCase.getEvents(calendar, startDate, endDate)
    }

    /**
     * 디바이스의 인터넷 연결상태를 체크한다.
     */
    fun observeNetworkStatus() {
        val disposable = AppEnvironment.application.observeNetworkState()
            .subscribe(::onNetworkStatus, timber.log.Timber::e)

        disposable.addTo(disposables)
    }

    private fun onNetworkStatus(it: String) {
        // Only the two exact strings map to a state. Anything else becomes null, is logged as
        // "null" and is ignored.
        val value = when(it) {
            "NETWORK_DISCONNECTED" -> false
            "NETWORK_IS_CONNECTED" -> true
            else -> null
        }
        timber.log.Timber.i(value.toString())
        value?.let {
            // On disconnect every subscription is disposed and only the network one is taken up
            // again; on the next connect, settings and events are observed again.
            if(!value) {
                disposables.dispose()
                disposables = io.reactivex.disposables.CompositeDisposable()
                observeNetworkStatus()
            } else if (disposables.size() == 1) {
                observeSettings()
                observeEvents()
            }
        }
    }

    /**
     * 조회된 기간을 화면에 표시한다.
     */
    private fun updateDateRange(sessions: EventCacheWrapper) {
        view?.showSettingDateRange(sessions.startDate, sessions.endDate)
    }
}
