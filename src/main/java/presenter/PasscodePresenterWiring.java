/*
 * Stores a PasscodeUseCase in a PasscodePresenter's updatePassCodeUseCase field, overwriting any
 * earlier value, null included.
 */
package presenter;

import app.zalleno.PasscodePresenter;

import app.usecase2.PasscodeUseCase;

public final class PasscodePresenterWiring {
    public static void injectUpdatePassCodeUseCase(PasscodePresenter instance, PasscodeUseCase updatePassCodeUseCase) {
        instance.updatePassCodeUseCase = updatePassCodeUseCase;
    }
}
