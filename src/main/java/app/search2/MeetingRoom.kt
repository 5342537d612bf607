/*
 * Holds a room identifier plus a web meeting type and URL, each nullable.
 */
package app.search2

class MeetingRoom {
	var roomId: String? = null
	var webMeetingType: String? = null
	var webMeetingUrl: String? = null
}
