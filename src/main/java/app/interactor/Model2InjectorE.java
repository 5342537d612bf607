/*
 * Assigns the given ListApi straight to the ScheduleUseCase's repo field, with no checks.
 */
package app.interactor;

import app.data.source2.ListApi;

public final class Model2InjectorE {
  public static void setSource(ScheduleUseCase instance, ListApi source) {
    instance.repo = source;
  }
}
