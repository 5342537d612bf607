/*
 * Gives an EmailPresenter its add and update email use cases, which are stored in addEmailUC and
 * updateEmailUC.
 */
package presenter;

import app.zalleno.EmailPresenter;

import app.chat.attachment.EmailCheckUseCase;
import app.chat.attachment.MailAddInteractor;

public final class EmailPresenterWiring {
    /**
     * addEmailUC takes an EmailCheckUseCase, not a MailAddInteractor; that type goes to
     * updateEmailUC.
     */
    public static void injectAddEmailUseCase(EmailPresenter instance, EmailCheckUseCase addEmailUseCase) {
        instance.addEmailUC = addEmailUseCase;
    }

    public static void injectUpdateEmailUseCase(EmailPresenter instance, MailAddInteractor updateEmailUseCase) {
        instance.updateEmailUC = updateEmailUseCase;
    }
}
