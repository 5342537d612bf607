package app.meeting.dto

/**
 * Body of pr/meeting/setting/time/accept_holiday: whether meetings are taken on Sundays and
 * holidays. Written from its caller (SettingRemoteSource); MeetingTimeApi names it
 * AcceptHolidayRequest.
 */
class HolidayAcceptRequest(var isPossibleMeetingSundayHoliday: Boolean? = null)
