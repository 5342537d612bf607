/*
 * Adds no members of its own and only inherits what BasicInfo declares.
 */
package app.meeting.observer

interface MeetingObserver : BasicInfo {


}
