/*
 * Puts an AccountUseCase into PasswordChangePresenter.changePasswordUseCase, the same binding
 * ChangePasswordPresenterBinder makes.
 */
package app.group.contents;

import app.usecase2.AccountUseCase;

public final class PasswordChangePresenterBinder {
    public static void setChangePasswordUseCase(PasswordChangePresenter instance, AccountUseCase useCase2) {
        instance.changePasswordUseCase = useCase2;
    }
}
