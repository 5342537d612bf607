/*
 * Assigns the given AccountApi straight to the MeetingByCodeUseCase's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.AccountApi;

public final class ModelInjector {
  public static void setOwner(MeetingByCodeUseCase instance, AccountApi owner) {
    instance.repos = owner;
  }
}
