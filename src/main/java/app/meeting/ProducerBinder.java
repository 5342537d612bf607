package app.meeting;

import data.MeetingDataSource;

public final class ProducerBinder {

  /**
   * Sets the field directly, so the instance must be made by ProducerFactory first.
   */
  public static void setMeetingDataSource(MeetingDataSourceService instance, MeetingDataSource meetingDataSource) {
    instance.meetingDataSource = meetingDataSource;
  }
}
