/*
 * Sets two independent fields of an IndustryPurposePresenter: getZalleNo from a MrOfficeInteractor
 * and createMeetingsUserCase from a MeetingCreateUseCase. The methods touch distinct fields, so
 * their order does not matter.
 */
package reception;

import app.chat.attachment.MrOfficeInteractor;

import app.di.factory.MeetingCreateUseCase;

public final class IndustryPurposePresenterInjector {
  public static void injectZalleNoUseCase(IndustryPurposePresenter instance,
      MrOfficeInteractor zalleNoUseCase) {
    instance.getZalleNo = zalleNoUseCase;
  }

  public static void injectCreateMeetingsUserCase(IndustryPurposePresenter instance,
      MeetingCreateUseCase createMeetingsUserCase) {
    instance.createMeetingsUserCase = createMeetingsUserCase;
  }
}
