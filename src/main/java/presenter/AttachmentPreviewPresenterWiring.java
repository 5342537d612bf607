/*
 * Assigns the two use cases an AttachmentPreviewPresenter works with, one to attachFilesUseCase
 * and one to checkAttachmentExistUseCase.
 */
package presenter;

import app.zalleno.AttachmentPreviewPresenter;

import app.chat.attachment.AttachmentInteractor;
import app.chat.attachment.AttachmentStorageInteractor;

public final class AttachmentPreviewPresenterWiring {
    public static void injectAttachFilesUseCase(AttachmentPreviewPresenter instance, AttachmentInteractor attachFilesUseCase) {
        instance.attachFilesUseCase = attachFilesUseCase;
    }

    /**
     * There is no null check, so passing null stores null, and calling again replaces the earlier
     * value.
     */
    public static void injectCheckAttachmentExistUseCase(AttachmentPreviewPresenter instance, AttachmentStorageInteractor checkAttachmentExistUseCase) {
        instance.checkAttachmentExistUseCase = checkAttachmentExistUseCase;
    }
}
