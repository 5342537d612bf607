/*
 * Keeps the week calendar's state and passes it to an AgendaView. restoreState rebuilds the
 * setting, the first visible day and the focused time from a Bundle. loadMonth asks the view to
 * show a month's range once per pending month, and loadEvents fetches a month's events padded by
 * three days on each side. applySetting sends the week font size and the start of week to the
 * view. Every view call is skipped while no view is attached, and the alias members only forward
 * to the main fields and methods.
 */
package app.calendar.presenter

import android.os.Bundle
import app.constants.BundleKeys
import app.util.DateFormatter
import app.view.AgendaView
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.domain.model.calendar.EventSummary
import java.util.Calendar
import java.util.Date

/**
 *  スケジュールカレンダーのプレゼンター
 */

class CalendarWeekPresenter {

    // ビュー
    private var view: AgendaView? = null

    // スケジュールカレンダー表示中の状態の種類
    enum class LoadState {
        // 待機中
        IDLE,
        // ロード中
        WAITING,
        // ロード完了
        COMPLETED
    }

    // スケジューラー管理
    private val subscriptions = CompositeDisposable()
    // 今日の日付のカレンダーオブジェクト
    private val today = Calendar.getInstance()
    // 次回ロードする月
    private var pendingMonth = -1
        set(value) {
            field = value
        }

    // 表示されている月
    var displayStart: Calendar? = null
        set(value) {
            field = value
        }

    // 最後に変更された日付時間
    var lastUpdated: Date? = null
        set(value) {
            field = value
        }

    var setting: SettingCalendar = SettingCalendar()
        private set

    // 選択された日付
    var selectedDate : Calendar? = null
        set(value) {
            field = value
        }

    /**
     * Only loadMonth reads or writes this; together with pendingMonth it blocks a repeat request
     * for a month that is still WAITING.
     */
    private var loadState = LoadState.IDLE
        set(value) {
            field = value
        }

    /** The week screen's names for the first visible day, the day to scroll to, the tapped day and the setting. */
    var firstDay: Calendar?
        get() = displayStart
        set(value) { displayStart = value }
    var endDate: Date?
        get() = lastUpdated
        set(value) { lastUpdated = value }
    var currentDate: Calendar?
        get() = selectedDate
        set(value) { selectedDate = value }
    var settingCalendar: SettingCalendar
        get() = setting
        set(value) { setting = value }

    fun getEventsForMonth(month: Int): List<EventSummary> = loadEvents(month)

    fun load() = applySetting()

    fun handleArguments(arguments: Bundle?) = restoreState(arguments)

    fun setStartDate(startDate: Date) = refreshIfSameMonth(startDate)

    fun attachView(view: AgendaView) {
        this.view = view
    }

    fun detachView() {
        // After this, anything added to subscriptions is disposed at once, so the same presenter
        // cannot hold new subscriptions.
        subscriptions.dispose()
        this.view = null
    }

    /**
     * 月ごとにロードする
     * @param monthNumber: 年 * 12 + 月
     */
    fun loadMonth(monthNumber: Int) {
        val firstOfMonth = Calendar.getInstance()
        // Calendar months are zero-based, so 12 * Y + 11 gives December 1 of year Y, with the time
        // of day left at the current time.
        firstOfMonth.set(monthNumber / 12, monthNumber % 12, 1)
        val middleOfMonth = firstOfMonth.clone() as Calendar
        middleOfMonth.add(Calendar.DATE, 15)
        // Adding 15 days lands on the 16th, which is inside the same month for every month length,
        // so the id stands for that month.
        val monthId = DateFormatter.toDayNumber(middleOfMonth).toInt()
        // With state COMPLETED, a repeat of the same month only resets the state to IDLE, and the
        // next repeat reloads; while WAITING, repeats do nothing.
        if (loadState != LoadState.IDLE && pendingMonth == monthId) {
            // 同じ月をすでにロード中またはロード完了の場合
            if (loadState == LoadState.COMPLETED) {
                loadState = LoadState.IDLE
            }
        } else {
            loadState = LoadState.WAITING
            pendingMonth = monthId
            // displayStart must already be set, normally by restoreState, or this throws.
            view?.showDateRange(displayStart!!.time, firstOfMonth.time)
        }
    }


    /**
     * 開始日が表示中の月と同じ場合のみビューに通知する
     */
    fun refreshIfSameMonth(startDate: Date) {
        // Date.month and Calendar.MONTH are both zero-based; only the month fields are compared.
        if (startDate.month == displayStart!!.get(Calendar.MONTH)) {
            view?.scrollToNow()
        }
    }


    /**
     * 指定月の前後3日を含む期間のイベントをビューから取得する
     *
     * @return イベントのリスト（ビューがない場合は空）
     */
    fun loadEvents(week: Int): List<EventSummary> {
        val weekStart = Calendar.getInstance()
        val weekEnd = Calendar.getInstance()
        val month = week + 1
        // With 12 * Y + 11 the range runs from November 28 of Y (December 1 minus 3) to January 4
        // of Y + 1, because week + 1 = 12 * (Y + 1) rolls the year over.
        weekStart.set(week / 12, week % 12, 1)
        weekStart.add(Calendar.DAY_OF_MONTH, -3)
        weekEnd.set(month / 12, month % 12, 1)
        weekEnd.add(Calendar.DAY_OF_MONTH, 3)

        return view?.getAgendaEvents(today, weekStart.time, weekEnd.time) ?: emptyList()
    }

    fun applySetting(calendarSetting: SettingCalendar? = null) {
        // キャッシュする設定情報
        if (calendarSetting != null) {
            this.setting = calendarSetting
        }
        // Called with no argument, as load() does, it sends the cached setting again.
        view?.setSwipeRatio(setting.fontSizeCalendarWeek.toFloat(), setting.startWeek)
    }

    /**
     *  画面が再生成されるときの状態保存を復元する。
     */
    fun restoreState(savedInstanceState: Bundle?) {
        // 一旦選択中の日付
        val time = savedInstanceState?.takeIf { it.containsKey(BundleKeys.currentTimeKey) }?.getLong(BundleKeys.currentTimeKey) ?:
                System.currentTimeMillis()
        val timeStart = Date(time)
        val savedState = savedInstanceState?.getParcelable<SettingCalendar>(BundleKeys.settingKey)

        // The setting is restored before displayStart because the start of week comes from it.
        setting = savedState ?: setting

        // 表示開始日を週の開始曜日に合わせる
        displayStart = DateFormatter.firstDayOfWeekOf(timeStart, setting.startWeek)
        // A Bundle without this key gives 0, which leaves lastUpdated unchanged; with no Bundle
        // the current time is used.
        val timeLongRecent = savedInstanceState?.getLong(BundleKeys.currentFocusedDayKey)  ?: System.currentTimeMillis()

        if(timeLongRecent != 0L){
            timeStart.time = timeLongRecent
            this.lastUpdated = timeStart
        }
    }
}
