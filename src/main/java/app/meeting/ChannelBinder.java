/*
 * Sets the repo field of a PostMeetingFrameUseCase to a MeetingRepository, unchecked. A repeated
 * call overwrites it.
 */
package app.meeting;

import app.meeting.api2.MeetingRepository;

public final class ChannelBinder {

  public static void setMeetingRepository(PostMeetingFrameUseCase instance, MeetingRepository meetingRepository) {
    instance.repo = meetingRepository;
  }
}
