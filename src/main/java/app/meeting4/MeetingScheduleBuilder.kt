/*
 * Builds one schedule from a doctor-side and an MR-side calendar response, stamping every calendar
 * and meeting event with its side. All lists are filled once during construction, and each side's
 * all-day-or-holiday flag decides whether that side contributes only all-day calendar events and
 * no meeting events. The meeting detail is taken from the MR-side response alone.
 */
package app.meeting4

class MeetingScheduleBuilder(
    dr: MeetingCalendarResponse,
    mr: MeetingCalendarResponse,
) {
    /**
     * True when the doctor side disables holidays or its settings say all day; missing settings
     * count as false.
     */
    var isAllDayOrHolidayDr: Boolean =
        dr.isDisableHoliday ||
            dr.getMeetingSettingsResponse?.allDay == true

    var isAllDayOrHolidayMr: Boolean =
        mr.isDisableHoliday ||
            mr.getMeetingSettingsResponse?.allDay == true

    /**
     * Either side sets it, e.g. doctor false and MR allDay true gives true.
     */
    var isAllDayOrHoliday: Boolean =
        dr.isDisableHoliday ||
            mr.isDisableHoliday ||
            dr.getMeetingSettingsResponse?.allDay == true ||
            mr.getMeetingSettingsResponse?.allDay == true

    lateinit var calendarEvents: ArrayList<CalendarEvent2>
    lateinit var meetingEvents: ArrayList<MeetingRequest>
    lateinit var timeSettingsDr: ArrayList<TimeRange>
    lateinit var timeSettingsMr: ArrayList<TimeRange>
    /**
     * Its null initializer runs before init only because it is declared above it; if it were
     * declared below init, it would overwrite the value set there.
     */
    var meeting: MeetingDetail? = null

    init {
        meeting = mr.meeting
        initCalendarEvents(dr, mr)
        initMeetingEvents(dr, mr)
        initTimeSettings(dr, mr)
    }

    /**
     * Relies on the isDr flag stamped by checkCalendar and keeps only all-day events, even when
     * that side kept every event.
     */
    fun getCalendarEventsAllDayDr(): List<CalendarEvent2> =
        calendarEvents
            .asSequence()
            .filter { it.allDay && it.isDr }
            .toList()

    fun getCalendarEventsAllDayMr(): List<CalendarEvent2> =
        calendarEvents
            .asSequence()
            .filter { it.allDay && !it.isDr }
            .toList()

    private fun checkCalendar(
        ok: Boolean,
        dr: Boolean,
        mr: MeetingCalendarResponse,
    ) {
        // A null calendar or event list adds nothing. Events are added as the same objects, so
        // isDr is written onto the response's own events, and doctor events come before MR events.
        mr.getEventCalender?.calendarEvents?.let {
            it
                .asSequence()
                .filter { t ->
                    if (ok) t.allDay else true
                }.forEach { p ->
                    p.isDr = dr
                    calendarEvents.add(p)
                }
        }
    }

    // Meetings without a fixed start are split into one event per candidacy time
    private fun checkStartIsNullThenSplit(
        ok: Boolean,
        dr: Boolean,
        mr: MeetingCalendarResponse,
    ) {
        // In all-day or holiday mode this side contributes no meeting events.
        if (ok) return
        mr.getEventMeeting?.meetingEvents?.forEach { p ->
            if (p.start.isNullOrEmpty() && !p.candidacyTimes.isNullOrEmpty()) {
                p.candidacyTimes!!.forEach {
                    meetingEvents.add(
                        MeetingRequest().apply {
                            title = p.title
                            start = it.startTime
                            end = it.endTime
                            setDr(dr)
                            senderType = p.senderType
                            status = p.status
                            typeRequest = p.typeRequest
                            // Copies the source meeting's doctor record; the side flag set a
                            // few lines up is a separate field and stays as set.
                            this.dr = p.dr
                        },
                    )
                }
            } else {
                p.setDr(dr)
                meetingEvents.add(p)
            }
        }
    }

    private fun initCalendarEvents(
        dr: MeetingCalendarResponse,
        mr: MeetingCalendarResponse,
    ) {
        calendarEvents = ArrayList()
        checkCalendar(isAllDayOrHolidayDr, true, dr)
        checkCalendar(isAllDayOrHolidayMr, false, mr)
    }

    private fun initMeetingEvents(
        dr: MeetingCalendarResponse,
        mr: MeetingCalendarResponse,
    ) {
        meetingEvents = ArrayList<MeetingRequest>()
        checkStartIsNullThenSplit(isAllDayOrHolidayDr, true, dr)
        checkStartIsNullThenSplit(isAllDayOrHolidayMr, false, mr)
    }

    private fun initTimeSettings(
        dr: MeetingCalendarResponse,
        mr: MeetingCalendarResponse,
    ) {
        timeSettingsDr = ArrayList()
        timeSettingsMr = ArrayList()
        // Missing settings leave that side's list empty rather than unset.
        dr.getMeetingSettingsResponse?.timeSettings?.let { timeSettingsDr.addAll(it) }
        mr.getMeetingSettingsResponse?.timeSettings?.let { timeSettingsMr.addAll(it) }
    }
}
