/*
 * Each newInstance call builds a separate PostMeetingFrameUseCase, the type that ChannelBinder
 * configures.
 */
package app.meeting;

import e9.a_2;

public final class ChannelFactory implements a_2 {
  public static PostMeetingFrameUseCase newInstance() {
    return new PostMeetingFrameUseCase();
  }
}
