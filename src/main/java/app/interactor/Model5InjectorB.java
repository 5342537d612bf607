/*
 * Assigns the given SearchApi straight to the SurveyTypeUseCase's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.SearchApi;

public final class Model5InjectorB {
  public static void setSource(SurveyTypeUseCase instance, SearchApi source) {
    instance.repos = source;
  }
}
