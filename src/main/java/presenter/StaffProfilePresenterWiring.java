/*
 * Injects nine collaborators into a StaffProfilePresenter, one static method per field, and each
 * method is a single assignment with no checks. The set overlaps other wiring classes:
 * ZalleNoContainerPresenterWiring for getFirWMUserUC and getRestrictedOfUserUC,
 * DrProfilePresenterWiring for getSessionUC, getStaffUC and listenerUserInfoUC, and
 * ZalleNoPresenterWiring for the two avatar use cases and uploadFileUC. The methods may run in any
 * order once the presenter exists.
 */
package presenter;

import app.zalleno.StaffProfilePresenter;

import app.chat.ChatMessageRepository;
import app.chat.attachment.ProfileDetailUseCase;
import app.chat.attachment.StaffUseCase;
import app.office.repo.OfficeUserChecker;
import app.usecase2.AttachmentUploader;
import app.usecase2.OfficeUserImageRegisterUseCase;
import app.usecase2.OfficeUserImageUseCase;
import app.usecase2.OfficeUserUseCase;
import app.usecase2.UserInfoUseCase;

public final class StaffProfilePresenterWiring {
    public static void injectChatMessageUseCase(StaffProfilePresenter instance, ChatMessageRepository chatMessageUseCase) {
        instance.chatMessageUseCase = chatMessageUseCase;
    }

    /**
     * The field receives an OfficeUserChecker, as in ZalleNoContainerPresenter.
     */
    public static void injectFirWMUserUseCase(StaffProfilePresenter instance, OfficeUserChecker firWMUserUseCase) {
        instance.getFirWMUserUC = firWMUserUseCase;
    }

    public static void injectRestrictedOfUserUseCase(StaffProfilePresenter instance, ProfileDetailUseCase restrictedOfUserUseCase) {
        instance.getRestrictedOfUserUC = restrictedOfUserUseCase;
    }

    public static void injectSessionUseCase(StaffProfilePresenter instance, UserInfoUseCase sessionUseCase) {
        instance.getSessionUC = sessionUseCase;
    }

    public static void injectStaffUseCase(StaffProfilePresenter instance, StaffUseCase staffUseCase) {
        instance.getStaffUC = staffUseCase;
    }

    public static void injectListenerUserInfoUseCase(StaffProfilePresenter instance, OfficeUserUseCase listenerUserInfoUseCase) {
        instance.listenerUserInfoUC = listenerUserInfoUseCase;
    }

    /**
     * Two avatar use cases are kept in separate fields: this OfficeUserImageUseCase and the
     * OfficeUserImageRegisterUseCase set next. Setting one does not set the other.
     */
    public static void injectUpdateAvatarFirebaseDatabaseUseCase(StaffProfilePresenter instance, OfficeUserImageUseCase updateAvatarFirebaseDatabaseUseCase) {
        instance.updateAvatarFirebaseDatabaseUseCase = updateAvatarFirebaseDatabaseUseCase;
    }

    public static void injectUpdateAvatarMongoDbUseCase(StaffProfilePresenter instance, OfficeUserImageRegisterUseCase updateAvatarMongoDbUseCase) {
        instance.updateAvatarMongoDbUseCase = updateAvatarMongoDbUseCase;
    }

    /**
     * The method name says UseCase, but the field it writes is uploadFileUC, typed
     * AttachmentUploader.
     */
    public static void injectUploadFileUseCase(StaffProfilePresenter instance, AttachmentUploader uploadFileUseCase) {
        instance.uploadFileUC = uploadFileUseCase;
    }
}
