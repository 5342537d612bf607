/*
 * Sets the source field of a ServiceHolder to a MeetingDataSource, unchecked. A repeated call
 * overwrites it.
 */
package app.meeting;

import app.meeting.api2.MeetingDataSource;

public final class ProducerBinder {

  public static void setMeetingDataSource(ServiceHolder instance, MeetingDataSource meetingDataSource) {
    instance.source = meetingDataSource;
  }
}
