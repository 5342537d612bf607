/*
 * Writes a ChatRepository and a CalendarEventLoader straight into two fields of an
 * ApprovePresenter. Neither setter checks its argument, so a null is stored as is, and a later
 * call overwrites the earlier value.
 */
package app.approve;

import app.usecase2.ChatRepository;

import app.calendar3.CalendarEventLoader;

public final class ApprovePresenterBinder {

  public static void setChatRepository(ApprovePresenter instance, ChatRepository chatRepository) {
    instance.approveUseCase = chatRepository;
  }

  public static void setCalendarEventLoader(ApprovePresenter instance, CalendarEventLoader calendarEventLoader) {
    instance.eventDetailUC = calendarEventLoader;
  }
}
