/*
 * Sets the repo field of a PostMeetingSaveUseCase to a MeetingRepository, unchecked. A repeated
 * call overwrites it.
 */
package app.meeting;

import app.meeting.api2.MeetingRepository;

public final class HandlerBinder {

  public static void setMeetingRepository(PostMeetingSaveUseCase instance, MeetingRepository meetingRepository) {
    instance.repo = meetingRepository;
  }
}
