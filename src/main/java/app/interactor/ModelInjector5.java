/*
 * Assigns the given OfficeDetailApi straight to the MeetingByIdUseCase's repos field, with no
 * checks.
 */
package app.interactor;

import app.data.source2.OfficeDetailApi;

public final class ModelInjector5 {
  public static void setSource(MeetingByIdUseCase instance, OfficeDetailApi source) {
    instance.repos = source;
  }
}
