/*
 * Declares no members of its own and only inherits ConnectivityService.
 */
package app.meeting.api2

import app.core.service.ConnectivityService

interface MeetingDataSource : ConnectivityService {

}
