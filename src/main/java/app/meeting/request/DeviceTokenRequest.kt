/*
 * Pairs a nullable device token with an OS type taken from shared configuration.
 */
package app.meeting.request

import app.constants.CalendarOffsetConfig

class DeviceTokenRequest(
        val deviceToken: String?
) {
    /**
     * Read from CalendarOffsetConfig once, when the object is built, and fixed after that.
     */
    val osType: Int = CalendarOffsetConfig.osType
}
