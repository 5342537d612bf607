/*
 * Stores a Prefecture in the getMeetingAttachmentInfoUseCase field of an
 * AspirationAttachmentPresenter; a later call replaces the earlier value.
 */
package presenter;

import app.zalleno.AspirationAttachmentPresenter;

import app.interactor.Prefecture;

public final class AspirationAttachmentPresenterWiring {
    public static void injectMeetingAttachmentInfoUseCase(AspirationAttachmentPresenter instance, Prefecture meetingAttachmentInfoUseCase) {
        instance.getMeetingAttachmentInfoUseCase = meetingAttachmentInfoUseCase;
    }
}
