package app.meeting;

import data.MeetingRepository;

public final class ConsumerBinder {

  /**
   * Replaces any repository already set on this instance.
   */
  public static void setMeetingRepository(PostMeetingUseCase instance, MeetingRepository meetingRepository) {
    instance.meetingRepository = meetingRepository;
  }
}
