/*
 * Supplies a MailListPresenter with three mail-setting use cases for deleting, reading and saving,
 * and each one is set by a single field assignment.
 */
package presenter;

import app.zalleno.MailListPresenter;

import app.chat.attachment.MailSettingUpdateUseCase;
import app.chat.attachment.MailSettingsInteractor;
import app.chat.attachment.SettingFetchUseCase;

public final class MailListPresenterWiring {
    public static void injectDeleteMailUseCase(MailListPresenter instance, MailSettingsInteractor deleteMailUseCase) {
        instance.deleteMailUseCase = deleteMailUseCase;
    }

    /**
     * The read use case goes into getNotifyMailSettingUseCase, a field whose name differs from
     * this method's name.
     */
    public static void injectReadNotifyMailSettingUseCase(MailListPresenter instance, SettingFetchUseCase readNotifyMailSettingUseCase) {
        instance.getNotifyMailSettingUseCase = readNotifyMailSettingUseCase;
    }

    public static void injectSaveNotifyMailSettingUseCase(MailListPresenter instance, MailSettingUpdateUseCase saveNotifyMailSettingUseCase) {
        instance.saveNotifyMailSettingUseCase = saveNotifyMailSettingUseCase;
    }
}
