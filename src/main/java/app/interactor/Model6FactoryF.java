/*
 * Each get() returns a new MeetingRecordService from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model6FactoryF implements Provider<MeetingRecordService> {
  @Override public MeetingRecordService get() {
    return new MeetingRecordService();
  }

  public static Model6FactoryF create() {
    return new Model6FactoryF();
  }
}
