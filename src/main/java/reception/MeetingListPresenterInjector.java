/*
 * Sets three independent fields of a MeetingListPresenter: getZalleNo, eslCardUserCase and
 * checkOutUserCase. Each static method assigns only its own field, so they can be called in any
 * order; repeating a call overwrites that field with the newer value.
 */
package reception;

import app.chat.attachment.MrOfficeInteractor;

import app.di.factory.ReceptionCheckOutUseCase;
import app.di.factory.EslCardUseCase;

public final class MeetingListPresenterInjector {
  public static void injectGetZalleNo(MeetingListPresenter instance, MrOfficeInteractor getZalleNo) {
    instance.getZalleNo = getZalleNo;
  }

  public static void injectEslCardUserCase(MeetingListPresenter instance, EslCardUseCase eslCardUserCase) {
    instance.eslCardUserCase = eslCardUserCase;
  }

  public static void injectCheckOutUserCase(MeetingListPresenter instance,
      ReceptionCheckOutUseCase checkOutUserCase) {
    instance.checkOutUserCase = checkOutUserCase;
  }
}
