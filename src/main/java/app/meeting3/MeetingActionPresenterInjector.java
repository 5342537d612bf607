/*
 * Wires four use-case fields of a MeetingActionPresenter, one setter each, by storing the passed
 * reference directly with no check. Every setter's field name differs from its method name, so
 * trace usage by field: for example injectStopAllRequestInFrameUseCase writes
 * stopAllRequestInFrameMeetingUseCase.
 */
package app.meeting3;

import app.interactor.TextRequester;
import app.interactor.TextUpdateRequester;
import app.interactor.ReportSearchService;

import app.usecase2.OpeningPageUseCase;

public final class MeetingActionPresenterInjector {
  public static void injectOpeningPageUseCase(MeetingActionPresenter instance,
      OpeningPageUseCase openingPageUseCase) {
    instance.openingPageUC = openingPageUseCase;
  }

  public static void injectStopAllRequestInFrameUseCase(MeetingActionPresenter instance,
      TextRequester stopAllRequestInFrameUseCase) {
    instance.stopAllRequestInFrameMeetingUseCase = stopAllRequestInFrameUseCase;
  }

  public static void injectStopOtherRequestUseCase(MeetingActionPresenter instance,
      TextUpdateRequester stopOtherRequestUseCase) {
    instance.stopOtherRequestWhenAcceptRequestSpecifiedUseCase = stopOtherRequestUseCase;
  }

  public static void injectStopRequestUseCase(MeetingActionPresenter instance,
      ReportSearchService stopRequestUseCase) {
    // Writes the same field name, stopRequestSpecifiedUseCase, with the same ReportSearchService
    // type, as MeetingRequestPresenterInjector.injectStopRequestUC.
    instance.stopRequestSpecifiedUseCase = stopRequestUseCase;
  }
}
