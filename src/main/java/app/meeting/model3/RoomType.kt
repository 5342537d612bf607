/*
 * Defines four fixed room kinds: chat, group, meeting and others.
 */
package app.meeting.model3

enum class RoomType {
    CHAT, GROUP, MEETING, OTHERS
}
