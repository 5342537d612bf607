/*
 * Holds a MeetingDataSource supplied by field injection; reading it earlier throws.
 */
package app.meeting

import javax.inject.Inject
import app.meeting.api2.MeetingDataSource

class ServiceHolder{
    @Inject
    lateinit var source: MeetingDataSource

}
