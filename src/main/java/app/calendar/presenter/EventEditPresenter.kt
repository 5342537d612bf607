/*
 * Edits one calendar event: loadEvent or startNewEvent both pass through showEvent, which replaces
 * the working event, a copy of it, the repeat rule and the attachment list, then pushes every
 * field to the view. The setters change the working event or rule in place and re-send only the
 * affected view fields. checkChangesBeforeLeave compares the working state with the copy.
 * saveEventDetails uploads the new attachments one by one, merges them with the kept ones, then
 * creates or updates the event. The lateinit collaborators must be assigned before loadEvent or
 * saveEventDetails. detachView disposes pending work.
 */
package app.calendar.presenter

import android.net.Uri
import app.calendar.share.AttachmentItem
import app.calendar3.EventEditLoader
import app.calendar3.EventEditSaver
import app.calendar3.SaveEventUseCase
import app.constants.BundleKeys
import app.core.service.CalendarService
import app.usecase2.AttachmentUploader
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.DateUtils2
import app.view.RepeatView
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.WeekdayNum
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.describeRule
import jp.syvemex.app.common.extension.ioToMain
import jp.syvemex.app.common.extension.setUntilDate
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventAttachFile
import jp.syvemex.app.domain.model.calendar.EventEdit
import jp.syvemex.app.domain.model.calendar.EventNotification
import jp.syvemex.app.domain.model.calendar.EventPlaces

/**
 * Presenter of the event edit screen (EditEventFragment): holds the event being edited, its repeat
 * rule and its attachments, and saves it through EventEditSaver (new attachments uploaded first).
 */
class EventEditPresenter {

    /**
     * Used only by loadEvent; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: EventEditLoader

    /**
     * Handed to a new EventEditSaver or SaveEventUseCase on each save.
     */
    lateinit var calendarService: CalendarService

    /**
     * Called once for each attachment marked isNewImage, during saveEventDetails.
     */
    lateinit var uploader: AttachmentUploader

    /**
     * Null outside attachView/detachView; every call goes through ?., so results arriving after
     * detach are dropped.
     */
    private var view: RepeatView? = null
    private var event: EventEdit? = null
    /** The event as loaded (or as started), to tell whether the user changed anything. */
    private var original: EventEdit? = null
    /**
     * Null means the event doesn't repeat; at save it becomes the event's iCal text through
     * toIcal.
     */
    private var repeatRule: RRule? = null
    /**
     * Chooses how fillMonthly builds a monthly rule. showEvent switches it to the weekday key only
     * when the loaded rule has an empty byMonthDay; selectMonthlyRepeat sets it back to the date
     * key.
     */
    private var monthlyType = BundleKeys.dateMonthlyRepeatKey
    /**
     * Items loaded from the event carry isNewImage false and are kept as they are at save; only
     * items with isNewImage true are uploaded.
     */
    private val attachFiles = ArrayList<AttachmentItem>()
    private val disposables = CompositeDisposable()

    /**
     * Read anew on each access; null when there is no login user.
     */
    private val myId: String? get() = AppEnvironment.application.getLoginUser()?.id

    fun attachView(view: RepeatView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun getEvent(): EventEdit? = event

    fun getAttachFiles(): ArrayList<AttachmentItem> = attachFiles

    fun getRepeatRule(): RRule? = repeatRule

    fun hasRepeatRule(): Boolean = repeatRule != null

    /**
     * On success showEvent replaces all editing state; an error goes to the view.
     */
    fun loadEvent(eventId: String) {
        loader.fetchEditEvent(eventId)
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({ showEvent(it) }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** A new event starts at the given day's next full hour (now when none is given) and lasts an hour. */
    fun startNewEvent(calendar: Calendar?) {
        // Example: now 10:25 and a picked 3 March give 3 March 10:25, then 11:25, then 11:00 after
        // the fields below are zeroed; the end is 12:00. At 23:30 the added hour rolls over to the
        // next day at 00:00.
        val start = Calendar.getInstance()
        if (calendar != null) {
            // Only the date is replaced; the current time of day stays.
            start.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        start.add(Calendar.HOUR_OF_DAY, 1)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        val newEvent = EventEdit().apply {
            this.start = start.time
            end = Date(start.timeInMillis + 60 * 60 * 1000L)
            calendarType = CalendarType.STAFF
            userId = myId
            targetId = view?.getRepeatText()
            eventNotifications = arrayListOf()
            eventAttachFiles = arrayListOf()
        }
        showEvent(newEvent)
    }

    private fun showEvent(loaded: EventEdit) {
        event = loaded
        // A separate copy, so later edits to event leave it unchanged for checkChangesBeforeLeave.
        original = EventEdit.copy(loaded)
        // Stored text with or without the prefix, e.g. "FREQ=DAILY" or "RRULE:FREQ=DAILY", becomes
        // "RRULE:FREQ=DAILY"; null or empty text gives no rule.
        repeatRule = loaded.repeatRule?.takeIf { it.isNotEmpty() }?.let { RRule("RRULE:" + it.removePrefix("RRULE:")) }
        if (repeatRule?.byMonthDay?.isEmpty() == true) monthlyType = BundleKeys.weekdayMonthlyRepeatKey
        // Cleared first, so a reload doesn't duplicate items.
        attachFiles.clear()
        loaded.eventAttachFiles?.forEach { file ->
            attachFiles.add(AttachmentItem().apply {
                // saveEventDetails matches kept items back to files by comparing this Uri's string
                // with the file path.
                uri = file.path?.let { Uri.parse(it) }
                size = file.size
                textCheckFile = file.textCheckFile
                content = file.content
                isNewImage = false
            })
        }
        view?.run {
            setRepeatLabel(loaded.title ?: "")
            showRepeatError(loaded.memo ?: "")
            setRepeatChecked(loaded.allDay)
            setRepeatAllDay(loaded.publicEventForOutside)
            setRepeatStart(loaded.start)
            setRepeatDate(loaded.end)
            setRepeatName(loaded.eventPlaces?.mainText ?: loaded.place ?: "")
            setRepeatTypeChecked(loaded.calendarType ?: CalendarType.STAFF, isOwn(loaded))
            setRepeatEnabled(true)
            setRepeatInterval(attachFiles.size)
        }
        showRepeat()
    }

    /**
     * Group calendars are never the user's own; a staff event is own when it has no owner or the
     * owner is the login user.
     */
    private fun isOwn(e: EventEdit) = e.calendarType == CalendarType.STAFF && (e.userId == null || e.userId == myId)

    private fun showRepeat() {
        val rule = repeatRule
        // With no rule, the view gets a null frequency and an empty RRule.
        if (rule == null) view?.setRepeatState(null, RRule()) else view?.setRepeatState(rule.freq, rule)
    }

    fun setCalendarType(type: CalendarType, ownerId: String) {
        val e = event ?: return
        e.calendarType = type
        // Exactly one of userId and groupId stays set, matching the calendar type.
        if (type == CalendarType.STAFF) {
            e.userId = ownerId
            e.groupId = null
        } else {
            e.groupId = ownerId
            e.userId = null
        }
        // Group calendars are always public to outside.
        if (type == CalendarType.INSIDE_GROUP || type == CalendarType.OUTSIDE_GROUP) e.publicEventForOutside = true
        view?.setRepeatTypeChecked(type, isOwn(e))
    }

    /** Opens the owner picker on the current owner. */
    fun updateCalendarTypeLabel() {
        val e = event ?: return
        // The owner id is the groupId, else the userId, else "".
        view?.applyRepeatType(e.calendarType ?: CalendarType.STAFF, e.groupId ?: e.userId ?: "", isOwn(e))
    }

    fun setPlaces(place: EventPlaces?) {
        val e = event ?: return
        e.eventPlaces = place
        // A null place clears both the structured place and its text.
        e.place = place?.mainText
        view?.setRepeatName(place?.mainText ?: "")
    }

    fun setAllDay(allDay: Boolean) {
        val e = event ?: return
        e.allDay = allDay
        // The all-day flag changes how start and end are shown, so both are re-sent.
        view?.setRepeatStart(e.start)
        view?.setRepeatDate(e.end)
    }

    fun setPublicForOutside(isPublic: Boolean) {
        event?.publicEventForOutside = isPublic
    }

    fun updateStartTime() {
        event?.let { view?.setRepeatFirst(it.start, it.allDay) }
    }

    fun updateEndTime() {
        event?.let { view?.setRepeatUntil(it.end, it.allDay) }
    }

    /** Moving the start keeps the event's length. */
    fun setStartDate(date: Date) {
        val e = event ?: return
        // Example: 10:00–11:30 is 90 minutes; a new start of 14:00 gives an end of 15:30. An end
        // before the start gives a negative length, clamped to 0, so the end equals the new start.
        val length = e.end.time - e.start.time
        e.start = date
        e.end = Date(date.time + maxOf(length, 0L))
        view?.setRepeatStart(e.start)
        view?.setRepeatDate(e.end)
        // A monthly rule depends on the start's day, so it is derived again from the new start.
        refreshMonthlyRule()
    }

    fun setEndDate(date: Date) {
        val e = event ?: return
        e.end = date
        view?.setRepeatDate(e.end)
    }

    fun isEndBeforeStart(): Boolean {
        val e = event ?: return false
        // On all-day events only the date counts: an end at 00:00 on the start's own day is not
        // before the start, but an end on an earlier day is.
        return if (e.allDay) e.end.before(e.start) && !DateUtils2.isSameDay(e.start, e.end) else e.end.before(e.start)
    }

    fun createDefaultNotification(): EventNotification = EventNotification().apply {
        type = "通知"
        time = 10
        unitTime = "分"
    }

    fun addNotification(notification: EventNotification) {
        // When the event has no list yet, a new one is created and stored on it.
        val list = event?.eventNotifications ?: arrayListOf<EventNotification>().also { event?.eventNotifications = it }
        list.add(notification)
        // The view gets false once five notifications exist, e.g. right after the fifth add.
        view?.setRepeatEnabled(list.size < 5)
    }

    /** A notification set to "なし" is removed; any other replaces the one at the index. */
    fun setNotification(notification: EventNotification, index: Int) {
        val list = event?.eventNotifications ?: return
        // The index must lie within the list; removeAt and set throw otherwise.
        if (notification.type == "なし") {
            list.removeAt(index)
            view?.setRepeatCount(index, true)
        } else {
            list[index] = notification
            view?.setRepeatCount(index, false)
        }
    }

    fun addUris(vararg uris: Uri) {
        // Each Uri goes through addAttachment, so the limit of five applies; the count is sent to
        // the view once afterwards.
        uris.forEach { addAttachment(it, false) }
        view?.setRepeatInterval(attachFiles.size)
    }

    fun addUri(uri: Uri, isVideo: Boolean) {
        addAttachment(uri, isVideo)
        view?.setRepeatInterval(attachFiles.size)
    }

    private fun addAttachment(uri: Uri, isVideo: Boolean) {
        // At most five attachments: with four present and three offered, only the first is added
        // and the rest are dropped silently.
        if (attachFiles.size >= 5) return
        attachFiles.add(AttachmentItem().apply {
            this.uri = uri
            this.isVideo = isVideo
        })
    }

    fun removeAttachment(index: Int) {
        // The index must lie within attachFiles; the view gets the removed index and the new size.
        attachFiles.removeAt(index)
        view?.setRepeatRange(index, attachFiles.size)
    }

    fun clearRepeatRule() {
        repeatRule = null
        showRepeat()
    }

    fun selectDailyRepeat() = selectRule(RRule().apply { freq = Frequency.DAILY; interval = 1 })

    fun selectWeeklyRepeat() = selectRule(RRule().apply {
        freq = Frequency.WEEKLY
        interval = 1
        // Defaults to the start's weekday, or today's when there is no event.
        byDay = listOf(DateFormatter.weekInfoOf(event?.start ?: Date()))
    })

    fun selectMonthlyRepeat() {
        monthlyType = BundleKeys.dateMonthlyRepeatKey
        // Choosing monthly always starts from the day-of-month form, whatever was chosen before.
        selectRule(RRule().apply { freq = Frequency.MONTHLY; interval = 1 }.also { fillMonthly(it) })
    }

    private fun selectRule(rule: RRule) {
        repeatRule = rule
        showRepeat()
    }

    /** The monthly rule repeats on the start's day of month, or on its nth weekday. */
    private fun fillMonthly(rule: RRule) {
        val start = event?.start ?: Date()
        if (monthlyType == BundleKeys.dateMonthlyRepeatKey) {
            // The other form's fields are emptied, so the rule holds only one of the two monthly
            // forms.
            rule.bySetPos = intArrayOf()
            rule.byDay = listOf()
            rule.byMonthDay = intArrayOf(DateUtils2.dayOfMonth(start))
        } else {
            rule.byMonthDay = intArrayOf()
            rule.bySetPos = intArrayOf(DateUtils2.weekOfMonth(start))
            rule.byDay = listOf(DateFormatter.weekInfoOf(start))
        }
    }

    private fun refreshMonthlyRule() {
        // Daily and weekly rules don't depend on the start date and are left as they are.
        repeatRule?.takeIf { it.freq == Frequency.MONTHLY }?.let { fillMonthly(it) }
    }

    fun setRepeatType(type: String) {
        // Without a rule nothing changes, not even the stored monthly type.
        val rule = repeatRule ?: return
        monthlyType = type
        fillMonthly(rule)
        view?.setRepeatTitle(type)
    }

    fun setRepeatInterval(interval: Int) {
        val rule = repeatRule ?: return
        rule.interval = interval
        view?.setRepeatUnit(rule.freq, interval)
    }

    /** Opens the interval picker of the current repeat kind. */
    fun showRepeatIntervalPicker() {
        // No rule, or any other frequency, opens nothing.
        when (repeatRule?.freq) {
            Frequency.DAILY -> view?.showRepeatDialog()
            Frequency.WEEKLY -> view?.clearRepeat()
            Frequency.MONTHLY -> view?.showRepeatDialogTitle()
            else -> {}
        }
    }

    fun showWeekdays() {
        repeatRule?.let { view?.setRepeatDays(it.byDay) }
    }

    /** Weekday positions run from Monday (0) to Sunday (6). */
    fun setWeekdays(positions: List<Int>) {
        val rule = repeatRule ?: return
        // Example: positions [6, 0] sort to [0, 6] and map to indexes 1 and 0, so Sunday becomes 0
        // in the index passed on. The ordinal 0 makes each day apply in every week.
        rule.byDay = positions.sorted().map { WeekdayNum(0, DateFormatter.weekdayFromIndex((it + 1) % 7)) }
        view?.setRepeatMonths(rule.byDay)
    }

    fun refreshRepeatRule() {
        repeatRule?.let { view?.showRepeatEndPicker(it) }
    }

    /** At most one end: a date (count 0), a count (no date), or none. */
    fun setRepeatEnd(date: Date?, count: Int) {
        val rule = repeatRule ?: return
        // Traced cases: a date with count 0 sets until; a count of 3 with no date sets count 3; a
        // date and a count together, or neither, leave no end.
        if (date != null && count == 0) {
            rule.setUntilDate(date)
            rule.count = 0
        } else {
            rule.setUntilDate(null)
            rule.count = if (date == null && count > 0) count else 0
        }
        view?.showRepeatEnd(rule)
    }

    /** The save button: the view checks the form and asks for confirmation. */
    fun showPlacePicker() {
        view?.dismissRepeat()
    }

    fun checkChangesBeforeLeave(title: String, place: String, memo: String) {
        val e = event
        // Title and memo treat a null original as ""; an original rule that is empty text counts
        // as none, so no rule on either side is no change.
        val changed = e != null && (title != (original?.title ?: "") || memo != (original?.memo ?: "") ||
            e.place != original?.place || e != original || repeatRule?.toIcal() != original?.repeatRule?.takeIf { it.isNotEmpty() } ||
            attachFiles.any { it.isNewImage } || e.eventNotifications != original?.eventNotifications)
        // With changes the view hides its options, without any it goes back.
        if (changed) view?.hideRepeatOptions() else view?.backToPreviousScreen()
    }

    fun saveEventDetails(title: String, memo: String, thisEventOnly: Boolean) {
        val e = event ?: return
        e.title = title
        e.memo = memo
        e.repeatRule = repeatRule?.toIcal()
        e.repeatDescription = repeatRule?.describeRule()
        // Saving one occurrence sends false, so other repeats aren't touched.
        e.updateOtherRepeats = !thisEventOnly
        // The attachments the user kept stay as they are; the new ones are uploaded first.
        val kept = e.eventAttachFiles.orEmpty().filter { file ->
            attachFiles.any { !it.isNewImage && it.uri?.toString() == file.path }
        }
        // concatMap uploads one at a time in list order. With no new files the empty list still
        // reaches the save step. An upload failure skips the save and reaches showError.
        Observable.fromIterable(attachFiles.filter { it.isNewImage }.mapNotNull { it.uri })
            .concatMap { uploader.uploadByUri(it) }
            .map { EventAttachFile.convertFromUploadFileEntity(it) }
            .toList().toObservable()
            .flatMap { uploaded ->
                e.eventAttachFiles = ArrayList(kept + uploaded)
                // An event without an id is created through EventEditSaver; otherwise it is
                // updated through SaveEventUseCase.
                if (e.id.isNullOrEmpty()) EventEditSaver(calendarService).saveEvent(e).map { Unit }
                else SaveEventUseCase(calendarService).saveEvent(e).map { Unit }
            }
            .compose(ioToMain())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({
                // The id is read from the event after the save; with one, the view gets the
                // groupId, else the calendarId, else "".
                val id = e.id
                if (id.isNullOrEmpty()) view?.resetRepeat()
                else view?.showRepeatPicker(id, e.groupId ?: e.calendarId ?: "", e.calendarType ?: CalendarType.STAFF)
            }, { view?.showError(it) })
            .addTo(disposables)
    }
}
