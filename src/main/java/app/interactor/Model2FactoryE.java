/*
 * Each get() builds a fresh ScheduleUseCase by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model2FactoryE implements Provider<ScheduleUseCase> {
  @Override public ScheduleUseCase get() {
    return new ScheduleUseCase();
  }

  public static Model2FactoryE create() {
    return new Model2FactoryE();
  }
}
