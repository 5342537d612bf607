/*
 * Each newInstance call builds a separate PostMeetingSaveUseCase, the type that HandlerBinder
 * configures.
 */
package app.meeting;

import e9.a_2;

public final class HandlerFactory implements a_2 {
  public static PostMeetingSaveUseCase newInstance() {
    return new PostMeetingSaveUseCase();
  }
}
