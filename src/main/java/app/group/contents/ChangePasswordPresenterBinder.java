/*
 * Puts an AccountUseCase into ChangePasswordPresenter.changePasswordUseCase, the same binding
 * PasswordChangePresenterBinder makes for its presenter.
 */
package app.group.contents;

import app.usecase2.AccountUseCase;

public final class ChangePasswordPresenterBinder {
    public static void setChangePasswordUseCase(ChangePasswordPresenter instance, AccountUseCase useCase2) {
        instance.changePasswordUseCase = useCase2;
    }
}
