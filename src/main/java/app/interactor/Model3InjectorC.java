/*
 * Assigns the given AccountApi straight to the WorkingHoursUseCase's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.AccountApi;

public final class Model3InjectorC {
  public static void setSource(WorkingHoursUseCase instance, AccountApi source) {
    instance.repos = source;
  }
}
