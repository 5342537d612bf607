package app.meeting;

import data.MeetingRepository;

public final class ChannelBinder {

  /**
   * Replaces any repository already set on this instance.
   */
  public static void setMeetingRepository(PostMeetingFrameUseCase instance, MeetingRepository meetingRepository) {
    instance.meetingRepository = meetingRepository;
  }
}
