/*
 * Each get() builds a fresh SurveyTypeUseCase by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model5FactoryB implements Provider<SurveyTypeUseCase> {
  @Override public SurveyTypeUseCase get() {
    return new SurveyTypeUseCase();
  }

  public static Model5FactoryB create() {
    return new Model5FactoryB();
  }
}
