/*
 * Stores a StringFetchUseCase in PasscodePresenter.getPasscodeUC, replacing any earlier value.
 */
package app.group.contents;

import app.chat.attachment.StringFetchUseCase;

public final class PasscodePresenterBinder {
    public static void setGetPasscodeUC(PasscodePresenter instance, StringFetchUseCase useCase2) {
        instance.getPasscodeUC = useCase2;
    }
}
