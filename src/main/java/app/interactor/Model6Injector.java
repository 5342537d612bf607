/*
 * Assigns the given PayloadApi straight to the SurveyListUseCase's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.PayloadApi;

public final class Model6Injector {
  public static void setTarget(SurveyListUseCase instance, PayloadApi target) {
    instance.repos = target;
  }
}
