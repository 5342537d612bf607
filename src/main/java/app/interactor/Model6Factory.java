/*
 * Each get() builds a fresh SurveyListUseCase by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model6Factory implements Provider<SurveyListUseCase> {
  @Override public SurveyListUseCase get() {
    return new SurveyListUseCase();
  }

  public static Model6Factory create() {
    return new Model6Factory();
  }
}
