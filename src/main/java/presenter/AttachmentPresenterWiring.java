/*
 * Hands an AttachmentPresenter its six collaborators by assigning them straight into its fields,
 * one static method per field. The methods are independent and can run in any order, but each
 * needs an instance that is already built, for example by AttachmentPresenterFactory.create.
 * Because the assignments cross from package presenter into app.zalleno, every target field must
 * be public on the presenter. Nothing is checked, so a null argument is stored as null.
 */
package presenter;

import app.zalleno.AttachmentPresenter;

import app.chat.ChatMessageRepository;
import android.content.Context;
import app.chat.attachment.AttachmentFetcher;
import app.chat.attachment.AttachmentInteractor;
import app.chat.attachment.GroupLookup;
import app.group.ContentsUseCase;

public final class AttachmentPresenterWiring {
    public static void injectAttachFilesUseCase(AttachmentPresenter instance, AttachmentInteractor attachFilesUseCase) {
        instance.attachFilesUseCase = attachFilesUseCase;
    }

    public static void injectFileUploader(AttachmentPresenter instance, ChatMessageRepository fileUploader) {
        instance.fileUploader = fileUploader;
    }

    public static void injectContext(AttachmentPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectCreateContentUseCase(AttachmentPresenter instance, ContentsUseCase createContentUseCase) {
        instance.createContentUseCase = createContentUseCase;
    }

    /**
     * Writes getAttachmentRoomUseCase, so the field name differs from this method's name.
     */
    public static void injectAttachmentRoomUseCase(AttachmentPresenter instance, AttachmentFetcher attachmentRoomUseCase) {
        instance.getAttachmentRoomUseCase = attachmentRoomUseCase;
    }

    public static void injectListenAttachmentUseCase(AttachmentPresenter instance, GroupLookup listenAttachmentUseCase) {
        instance.listenAttachmentUseCase = listenAttachmentUseCase;
    }
}
