/*
 * Sets two fields of an MrBlockListPresenter: a UserListLoader goes into getMrBlockListUseCase and
 * a MeetingRecordService into unblockMrUseCase, each by one plain assignment with no checks.
 */
package app.meeting3;

import app.interactor.UserListLoader;
import app.interactor.MeetingRecordService;

public final class MrBlockListPresenterInjector {
  public static void injectGetMrBlockListUseCase(MrBlockListPresenter instance,
      UserListLoader getMrBlockListUseCase) {
    instance.getMrBlockListUseCase = getMrBlockListUseCase;
  }

  public static void injectUnblockMrUseCase(MrBlockListPresenter instance,
      MeetingRecordService unblockMrUseCase) {
    instance.unblockMrUseCase = unblockMrUseCase;
  }
}
