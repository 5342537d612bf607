package app.meeting;

import data.MeetingRepository;

public final class HandlerBinder {

  /**
   * Replaces any repository already set on this instance.
   */
  public static void setMeetingRepository(PostMeetingSaveUseCase instance, MeetingRepository meetingRepository) {
    instance.meetingRepository = meetingRepository;
  }
}
