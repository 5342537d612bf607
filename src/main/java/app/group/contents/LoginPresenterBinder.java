/*
 * Sets LoginPresenter's two fields directly. heightKeyBoardRepos receives a ConsentService and
 * useLogin receives a LoginUseCase, and there is no check on either value.
 */
package app.group.contents;

import app.core.service.ConsentService;
import app.usecase2.LoginUseCase;

public final class LoginPresenterBinder {
    public static void setHeightKeyBoardRepos(LoginPresenter instance, ConsentService service) {
        instance.heightKeyBoardRepos = service;
    }

    public static void setUseLogin(LoginPresenter instance, LoginUseCase useCase2) {
        instance.useLogin = useCase2;
    }
}
