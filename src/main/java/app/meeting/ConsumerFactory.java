/*
 * Each newInstance call builds a separate PostMeetingUseCase, the type that ConsumerBinder
 * configures.
 */
package app.meeting;

import e9.a_2;

public final class ConsumerFactory implements a_2 {
  public static PostMeetingUseCase newInstance() {
    return new PostMeetingUseCase();
  }
}
