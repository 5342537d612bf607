/*
 * Stores the given ReceptionCheckOutUseCase in MeetingCheckOutPresenter's checkOutUserCase field,
 * replacing any earlier value.
 */
package reception;

import app.di.factory.ReceptionCheckOutUseCase;

public final class MeetingCheckOutPresenterInjector {
  public static void injectCheckOutUseCase(MeetingCheckOutPresenter instance,
      ReceptionCheckOutUseCase checkOutUseCase) {
    instance.checkOutUserCase = checkOutUseCase;
  }
}
