/*
 * Supplies a ZalleNoPresenter with five collaborators: the blockMrUC and pinMrUC use cases, two
 * avatar use cases and a file uploader. Each method is one field assignment, so the calls can come
 * in any order after the presenter is built.
 */
package presenter;

import app.zalleno.ZalleNoPresenter;

import app.chat.attachment.MrCheckUseCase;
import app.chat.attachment.MrStatusInteractor;
import app.usecase2.AttachmentUploader;
import app.usecase2.OfficeUserImageRegisterUseCase;
import app.usecase2.OfficeUserImageUseCase;

public final class ZalleNoPresenterWiring {
    /**
     * blockMrUC takes an MrCheckUseCase while pinMrUC takes an MrStatusInteractor, so the two are
     * not interchangeable.
     */
    public static void injectBlockMrUC(ZalleNoPresenter instance, MrCheckUseCase blockMrUC) {
        instance.blockMrUC = blockMrUC;
    }

    public static void injectPinMrUC(ZalleNoPresenter instance, MrStatusInteractor pinMrUC) {
        instance.pinMrUC = pinMrUC;
    }

    public static void injectUpdateAvatarFirebaseDatabaseUseCase(ZalleNoPresenter instance, OfficeUserImageUseCase updateAvatarFirebaseDatabaseUseCase) {
        instance.updateAvatarFirebaseDatabaseUseCase = updateAvatarFirebaseDatabaseUseCase;
    }

    public static void injectUpdateAvatarMongoDbUseCase(ZalleNoPresenter instance, OfficeUserImageRegisterUseCase updateAvatarMongoDbUseCase) {
        instance.updateAvatarMongoDbUseCase = updateAvatarMongoDbUseCase;
    }

    public static void injectUploadFileUC(ZalleNoPresenter instance, AttachmentUploader uploadFileUC) {
        instance.uploadFileUC = uploadFileUC;
    }
}
