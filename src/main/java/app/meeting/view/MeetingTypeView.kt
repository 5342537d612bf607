package app.meeting.view

/** A meeting request screen that shows the meeting type: told when the presenter's type changes. */
interface MeetingTypeView {
    fun updateMeetingType()
}
