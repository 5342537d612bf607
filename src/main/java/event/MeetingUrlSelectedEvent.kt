package event

/** Posted on the event bus when a web meeting URL was chosen: [source] 0 from the list, 1 from the setting; [meetingType] its web meeting type. */
class MeetingUrlSelectedEvent(val source: Int, val meetingType: Int)
