package app.meeting.request

/**
 * token用request
 */
class DeviceTokenRequest2(private val osType: Int,
                          private val deviceToken: String)
