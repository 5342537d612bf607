package reception;

import app.di.factory.ReceptionCheckOutUseCase;

public final class MeetingListPresenter3Injector {
  /**
   * Assigns the check-out use case, overriding any earlier call.
   */
  public static void injectCheckOutUseCase(MeetingListPresenter3 instance,
      ReceptionCheckOutUseCase checkOutUseCase) {
    instance.checkOutUserCase = checkOutUseCase;
  }
}
