/*
 * Models one calendar event for display, adding color, frame type, participants, place and sharing
 * level to the base event fields. The title getters build localized strings from frameType,
 * frameMeetingType and the mr user, and splitEvents cuts an event that spans several days into one
 * piece per day. The companion maps two entity types into instances and keeps a shared pending
 * schedule with a retry counter. When that schedule is missing from a loaded list,
 * checkForPendingLoadEvent posts a CalendarEventChangedEvent on the default EventBus.
 */
package jp.syvemex.app.domain.model.calendar

import app.calendar.realm.CalendarEventEntity
import app.meeting4.MeetingCalendarEvent
import app.util.AppEnvironment
import app.util.ColorUtils
import util.DateUtils2
import events.CalendarEventChangedEvent
import pair.Pair2
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.ScheduleModel
import jp.syvemex.app.domain.model.User
import java.util.Calendar
import java.util.Date

open class EventSummary: Event() {

    /** イベントの色  */
    var color: String

    /** フレーム種別  */
    var frameType: String

    /**
     * titleMeetingMediator checks this against "FRAME_MEETING" and "FRAME_WEB_MEETING"; null or
     * any other value gives the plain meeting-accepting title.
     */
    var frameMeetingType: String? = null

    /** 自分の会議か否か.  */
    var isMyEvent: Boolean = false

    /** 会議参加者  */
    var user: User? = null

    /** 担当 MR  */
    var mr: User? = null

    /** 会議ID  */
    var meetingId: String? = null

    /** 作成ユーザ  */
    var owner: String? = null

    /** 場所  */
    var place: String? = null

    /** 共有権限  */
    var shareStatus: CalendarPermission? = null

    /**
     * Runs for every instance, including those made by the converters and splitEvents, so color
     * and frameType hold defaults until something overwrites them.
     */
    init {
        this.color = ColorUtils.getDefaultColor()
        this.frameType = "MEETING"
    }

    /**
     * Format arguments are "/" plus the presentation or meeting label, then the mr's office, empty
     * when there is no mr, then the mr name.
     */
    val titleMeetingDecided: String
        get() {
            val office = mr?.office ?: ""
            // A name "A" becomes "(A)"; a null or empty name, or no mr, gives an empty string.
            val mrName = if (mr?.name.isNullOrEmpty()) "" else "(" + mr?.name + ")"
            return AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_MEETING_DECIDED,
                "/" + AppEnvironment.getApplication().applicationContext.getString(if ("PRESENTATION" == frameType) R.string.PRESENTATION else R.string.MEETING), office, mrName)
        }

    /**
     * FRAME_MEETING picks the presentation or meeting accepting title by frameType,
     * FRAME_WEB_MEETING fills the web meeting title with that label, and everything else gets the
     * meeting accepting title.
     */
    val titleMeetingMediator: String
        get() {
            return if (this.frameMeetingType != null) {
                if (this.frameMeetingType == "FRAME_MEETING") {
                    if ("PRESENTATION" == frameType) AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_PRESENTATION_ACCEPTING) else AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_MEETING_ACCEPTING)
                } else if (this.frameMeetingType == "FRAME_WEB_MEETING") {
                    AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_WEB_MEETING_WITH_TYPE,
                        if ("PRESENTATION" == frameType) AppEnvironment.getApplication().applicationContext.getString(R.string.PRESENTATION) else AppEnvironment.getApplication().applicationContext.getString(R.string.MEETING))
                } else {
                    AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_MEETING_ACCEPTING)
                }
            } else {
                AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_MEETING_ACCEPTING)
            }
        }

    /**
     * Uses the same presentation or meeting label as the decided titles, followed by the event's
     * own title.
     */
    val titleVisit: String
        get() = AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_VISIT,
            "/" + AppEnvironment.getApplication().applicationContext.getString(if ("PRESENTATION" == frameType) R.string.PRESENTATION else R.string.MEETING), title)

    /**
     * Builds the same office and parenthesized mr name arguments as titleMeetingDecided, but with
     * the web meeting format string.
     */
    val titleWebMeetingDecided: String
        get() {
            val office = mr?.office ?: ""
            val mrName = if (mr?.name.isNullOrEmpty()) "" else "(" + mr?.name + ")"
            return AppEnvironment.getApplication().applicationContext.getString(R.string.AP4001_TITLE_WEB_MEETING_DECIDED,
                "/" + AppEnvironment.getApplication().applicationContext.getString(if ("PRESENTATION" == frameType) R.string.PRESENTATION else R.string.MEETING), office, mrName)
        }

    /**
     * Start Mon 10:00 and end Wed 15:00 give Mon 10:00–23:59, Tue 00:00–23:59 and Wed 00:00–15:00.
     * A same-day event returns a list holding only itself. The pieces copy id, title, allDay,
     * color, calendarType and both frame types, but not user, mr, meetingId, owner or shareStatus.
     */
    fun splitEvents(): List<EventSummary> {
        val list = ArrayList<EventSummary>()

        // This clone is used only for the first same-day test; the loop below compares against
        // endCalendar.
        val endLocal = endCalendar.clone() as Calendar

        if (!DateUtils2.isSameDay(startCalendar, endLocal)) {
            // 開始日の最終時刻の作成
            val startLastTime = startCalendar.clone() as Calendar

            startLastTime.set(Calendar.HOUR_OF_DAY, 23)
            startLastTime.set(Calendar.MINUTE, 59)
            // Milliseconds are not reset, so the first piece ends at 23:59:00 plus the start's
            // millisecond value.
            startLastTime.set(Calendar.SECOND, 0)

            // イベント開始日
            val startEvent = EventSummary()
            startEvent.id = id
            startEvent.title = title
            startEvent.place = place
            startEvent.start = start
            startEvent.end = startLastTime.time
            startEvent.allDay = allDay
            startEvent.color = color
            startEvent.calendarType = calendarType
            startEvent.frameType = frameType
            startEvent.frameMeetingType = frameMeetingType

            list.add(startEvent)

            // 開始日の次の日付
            val startNextDate = startCalendar.clone() as Calendar
            startNextDate.add(Calendar.DATE, 1)
            // Emits one full-day piece for each date strictly between the start date and the end
            // date; adjacent dates produce none.
            while (!DateUtils2.isSameDay(startNextDate, endCalendar)) {
                val startTime = startNextDate.clone() as Calendar
                startTime.set(Calendar.HOUR_OF_DAY, 0)
                startTime.set(Calendar.MINUTE, 0)
                startTime.set(Calendar.SECOND, 0)

                val endTime = startTime.clone() as Calendar
                endTime.set(Calendar.HOUR_OF_DAY, 23)
                endTime.set(Calendar.MINUTE, 59)
                endTime.set(Calendar.SECOND, 0)

                // 開始日〜終了日の期間
                val middleEvent = EventSummary()
                middleEvent.id = id
                middleEvent.title = title
                // Middle pieces have no place; only the first and last pieces carry it.
                middleEvent.place = null
                middleEvent.start = startTime.time
                middleEvent.end = endTime.time
                middleEvent.allDay = allDay
                middleEvent.color = color
                middleEvent.calendarType = calendarType
                middleEvent.frameType = frameType
                middleEvent.frameMeetingType = frameMeetingType

                list.add(middleEvent)

                startNextDate.add(Calendar.DATE, 1)
            }

            // Subtracting the millisecond field truncates both instants to whole seconds. The
            // last-day piece is added only when end is still later than start after that
            // truncation.
            if (endCalendar.timeInMillis - endCalendar.get(Calendar.MILLISECOND) >
                startCalendar.timeInMillis - startCalendar.get(Calendar.MILLISECOND)) {
                val endTime = endCalendar.clone() as Calendar
                endTime.set(Calendar.HOUR_OF_DAY, 0)
                // Seconds and milliseconds are kept, so an end of 15:00:30 gives a last piece
                // starting at 00:00:30.
                endTime.set(Calendar.MINUTE, 0)

                // イベント最終日
                val lastDateEvent = EventSummary()
                lastDateEvent.id = id
                lastDateEvent.title = title
                lastDateEvent.place = place
                lastDateEvent.start = endTime.time
                lastDateEvent.end = end
                lastDateEvent.allDay = allDay
                lastDateEvent.color = color
                lastDateEvent.calendarType = calendarType
                lastDateEvent.frameType = frameType
                lastDateEvent.frameMeetingType = frameMeetingType

                list.add(lastDateEvent)
            }
        } else {
            // The same instance is returned, not a copy, so changes to this element change the
            // original.
            list.add(this)
        }

        return list
    }

    companion object {
        /**
         * Upper bound on how many reload events checkForPendingLoadEvent posts for one pending
         * schedule.
         */
        private const val MAX_TRY_TIME = 10
        /**
         * Hours added to an all-day start whose hour is before this value.
         */
        private const val TIME_PLUS_ALL_DAY = 12

        /**
         * One Calendar shared by every convertFromRlm call; each use sets its time before reading
         * it.
         */
        private val calendarConverter = Calendar.getInstance()

        /**
         * first is the retry count and second the schedule awaited in the list. It lives in the
         * companion, so all callers share it, and it returns to (0, null) when the schedule is
         * found or the retries run out.
         */
        var meetingFramePair: Pair2<Int, ScheduleModel?> = Pair2(0, null)

        // 保留中の枠が一覧に無ければ、最大回数まで再読込イベントを送る
        fun checkForPendingLoadEvent(firstDate: Date, lastDate: Date, listEvent: List<EventSummary>) {
            // With no pending schedule, nothing happens.
            meetingFramePair.second?.let { schedule ->
                val scheduleStart = schedule.start
                val scheduleEnd = schedule.end
                if (scheduleStart == null || scheduleEnd == null) {
                    return
                } else if (scheduleStart >= firstDate && scheduleEnd <= lastDate) {
                    var isExistEvent = false
                    for (eventSummary in listEvent) {
                        // A match needs both start and end to be equal Dates, which compares them
                        // to the millisecond.
                        if (eventSummary.start == scheduleStart && eventSummary.end == scheduleEnd) {
                            isExistEvent = true
                            break
                        }
                    }
                    if (!isExistEvent) {
                        // From 0, each miss raises the count and posts, so misses at counts 0
                        // through 9 post 10 times. A miss at 10 resets the pair without posting.
                        if (meetingFramePair.first == MAX_TRY_TIME) {
                            meetingFramePair = Pair2(0, null)
                        } else {
                            meetingFramePair = Pair2(meetingFramePair.first + 1, schedule)
                            val calendarEventChangedEvent = CalendarEventChangedEvent()
                            // The count is raised even when no subscriber exists and nothing is
                            // posted.
                            if (EventBus.getDefault().hasSubscriberForEvent(CalendarEventChangedEvent::class.java)) {
                                EventBus.getDefault().post(calendarEventChangedEvent)
                            }
                        }
                    } else {
                        meetingFramePair = Pair2(0, null)
                    }
                }
            }
        }

        /**
         * Base fields come from CREATOR.convertFromEntity. user and mr (taken from entity.dr) are
         * built only when present, and a null frameType becomes "MEETING".
         */
        fun convertFromEntity(entity: MeetingCalendarEvent): EventSummary {
            val summary = EventSummary()
            CREATOR.convertFromEntity(entity, summary)
            summary.color = ColorUtils.convertColor(entity.color)
            if (entity.user != null) {
                summary.user = User()
                User.CREATOR.convertFromEntity(entity.user, summary.user!!)
            }
            if (entity.dr != null) {
                summary.mr = User()
                User.CREATOR.convertFromEntity(entity.dr, summary.mr!!)
            }
            summary.meetingId = entity.meetingId
            summary.owner = entity.owner
            summary.place = entity.place
            summary.shareStatus = entity.shareStatus
            summary.frameType = entity.frameType ?: "MEETING"
            summary.frameMeetingType = entity.frameMeetingType

            return summary
        }

        fun convertFromRlm(src: CalendarEventEntity): EventSummary {
            val event = EventSummary()
            event.id = src.id
            event.calendarId = src.calendarId
            event.title = src.title
            event.allDay = src.allDay ?: false
            if (event.allDay) {
                // 終日の場合は開始時刻を補正する.
                calendarConverter.time = src.start
                // Moves an early all-day start into the afternoon: 00:00 becomes 12:00, while
                // 15:00 stays as it is.
                if (calendarConverter.get(Calendar.HOUR_OF_DAY) < TIME_PLUS_ALL_DAY) {
                    calendarConverter.add(Calendar.HOUR_OF_DAY, TIME_PLUS_ALL_DAY)
                }
                event.start = calendarConverter.time

                if (src.end == null) {
                    // With no end, the end equals the adjusted start.
                    event.end = calendarConverter.time
                } else {
                    calendarConverter.time = src.end
                    // The end is pushed to 23:59:00 on its own date; milliseconds stay as they
                    // were.
                    calendarConverter.set(Calendar.HOUR_OF_DAY, 23)
                    calendarConverter.set(Calendar.MINUTE, 59)
                    calendarConverter.set(Calendar.SECOND, 0)
                    event.end = calendarConverter.time
                }
            } else {
                // A missing start keeps whatever start the new instance already had. A missing end
                // falls back to that start, which is assigned just above.
                event.start = src.start ?: event.start
                event.end = src.end ?: event.start
            }
            event.repeatRule = src.memo
            event.color = ColorUtils.convertColor(src.color)
            event.calendarType = CalendarType.Companion.valueOf(src.calendarType)
            event.user = User.CREATOR.convertFromRealmEntity(src.user)
            event.mr = User.CREATOR.convertFromRealmEntity(src.dateRange)
            event.meetingId = src.meetingId
            event.owner = src.owner
            event.place = src.place
            event.shareStatus = CalendarPermission.Companion.valueOf(src.shareLevel)
            event.frameType = src.frameType ?: "MEETING"
            event.frameMeetingType = src.frameMeetingType

            return event
        }
    }
}
