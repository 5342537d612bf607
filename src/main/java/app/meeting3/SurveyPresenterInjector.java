/*
 * Writes the given SurveyListUseCase into a SurveyPresenter's sendSurveyAboutListMrUseCase field
 * by direct assignment.
 */
package app.meeting3;

import app.interactor.SurveyListUseCase;

public final class SurveyPresenterInjector {
  public static void injectSendSurveyAboutListMrUseCase(SurveyPresenter instance,
      SurveyListUseCase sendSurveyAboutListMrUseCase) {
    instance.sendSurveyAboutListMrUseCase = sendSurveyAboutListMrUseCase;
  }
}
