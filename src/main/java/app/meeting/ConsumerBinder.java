/*
 * Sets the repo field of a PostMeetingUseCase to a MeetingRepository, unchecked. A repeated call
 * overwrites it.
 */
package app.meeting;

import app.meeting.api2.MeetingRepository;

public final class ConsumerBinder {

  public static void setMeetingRepository(PostMeetingUseCase instance, MeetingRepository meetingRepository) {
    instance.repo = meetingRepository;
  }
}
