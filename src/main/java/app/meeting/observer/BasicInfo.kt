package app.meeting.observer

/**
 * The base contract that MeetingObserver extends; no caller in the tree reads a member of it, so it
 * declares none.
 */
interface BasicInfo
