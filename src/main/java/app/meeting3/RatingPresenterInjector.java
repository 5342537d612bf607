/*
 * Wires three collaborators into a RatingPresenter: an OfficeUserDetailFetcher in
 * listenFirWMRoomUC, a RlmRatingUseCase in ratingUseCase and a UserHistoryFetcher in
 * updateFirWMRoomStatusUC. The field names use WM where the method names use Wm.
 */
package app.meeting3;

import app.office.repo.OfficeUserDetailFetcher;
import app.office.repo.UserHistoryFetcher;

import app.usecase2.RlmRatingUseCase;

public final class RatingPresenterInjector {
  public static void injectListenFirWmRoomUseCase(RatingPresenter instance,
      OfficeUserDetailFetcher listenFirWmRoomUseCase) {
    instance.listenFirWMRoomUC = listenFirWmRoomUseCase;
  }

  public static void injectRatingUseCase(RatingPresenter instance,
      RlmRatingUseCase ratingUseCase) {
    instance.ratingUseCase = ratingUseCase;
  }

  public static void injectUpdateFirWmRoomStatusUseCase(RatingPresenter instance,
      UserHistoryFetcher updateFirWmRoomStatusUseCase) {
    instance.updateFirWMRoomStatusUC = updateFirWmRoomStatusUseCase;
  }
}
