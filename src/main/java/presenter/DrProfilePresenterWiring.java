/*
 * Injects seven collaborators into a DrProfilePresenter, and each static method writes exactly one
 * field by direct assignment. Several fields have names that differ from the method names, such as
 * getDrProfile, getSessionUC, getStaffUC and listenerUserInfoUC, so search by field name when
 * tracing their use. Once the presenter exists, the calls may come in any order, and repeating a
 * call replaces the field.
 */
package presenter;

import app.zalleno.DrProfilePresenter;

import app.chat.ChatMessageRepository;
import app.chat.attachment.MeetingProfileUseCase;
import app.chat.attachment.MrOfficeInteractor;
import app.chat.attachment.StaffUseCase;
import app.office.repo.OfficeUserChecker;
import app.usecase2.OfficeUserUseCase;
import app.usecase2.UserInfoUseCase;

public final class DrProfilePresenterWiring {
    public static void injectChatMessageUseCase(DrProfilePresenter instance, ChatMessageRepository chatMessageUseCase) {
        instance.chatMessageUseCase = chatMessageUseCase;
    }

    public static void injectDrProfileUseCase(DrProfilePresenter instance, MeetingProfileUseCase drProfileUseCase) {
        instance.getDrProfile = drProfileUseCase;
    }

    /**
     * dataHelper is an OfficeUserChecker, the same type that ZalleNoContainerPresenterWiring
     * stores in getFirWMUserUC.
     */
    public static void injectDataHelper(DrProfilePresenter instance, OfficeUserChecker dataHelper) {
        instance.dataHelper = dataHelper;
    }

    /**
     * The MR profile field receives an MrOfficeInteractor, as in ZalleNoContainerPresenter.
     */
    public static void injectZalleNoUseCase(DrProfilePresenter instance, MrOfficeInteractor zalleNoUseCase) {
        instance.getZalleNo = zalleNoUseCase;
    }

    public static void injectSessionUseCase(DrProfilePresenter instance, UserInfoUseCase sessionUseCase) {
        instance.getSessionUC = sessionUseCase;
    }

    public static void injectStaffUseCase(DrProfilePresenter instance, StaffUseCase staffUseCase) {
        instance.getStaffUC = staffUseCase;
    }

    /**
     * OfficeUserUseCase here matches the type that StaffProfilePresenterWiring and
     * OfficeUploadPresenterWiring give to their presenters' listenerUserInfoUC fields.
     */
    public static void injectListenerUserInfoUseCase(DrProfilePresenter instance, OfficeUserUseCase listenerUserInfoUseCase) {
        instance.listenerUserInfoUC = listenerUserInfoUseCase;
    }
}
