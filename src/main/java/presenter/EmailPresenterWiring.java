package presenter;

import app.chat.attachment.EmailCheckUseCase;
import app.chat.attachment.MailAddInteractor;

public final class EmailPresenterWiring {
    /**
     * The add field receives an EmailCheckUseCase.
     */
    public static void injectAddEmailUseCase(EmailPresenter instance, EmailCheckUseCase addEmailUseCase) {
        instance.addEmailUseCase = addEmailUseCase;
    }

    /**
     * The update field receives a MailAddInteractor; the two setters are independent.
     */
    public static void injectUpdateEmailUseCase(EmailPresenter instance, MailAddInteractor updateEmailUseCase) {
        instance.updateEmailUseCase = updateEmailUseCase;
    }
}
