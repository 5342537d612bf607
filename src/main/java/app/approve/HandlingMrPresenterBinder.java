/*
 * Injects three collaborators into a HandlingMrPresenter: a HandlingMapper, a
 * SilentNotificationUseCase and an AttachmentUploader, each written to its own field without
 * checks. UserHandlingPresenterBinder injects the same HandlingMapper type into a field that is
 * also named handlingUseCase.
 */
package app.approve;

import group.handling.HandlingMapper;

import app.inject.modules.SilentNotificationUseCase;

import app.usecase2.AttachmentUploader;

public final class HandlingMrPresenterBinder {

  public static void setHandlingMapper(HandlingMrPresenter instance, HandlingMapper handlingMapper) {
    instance.handlingUseCase = handlingMapper;
  }

  public static void setSilentNotificationUseCase(HandlingMrPresenter instance,
      SilentNotificationUseCase silentNotificationUseCase) {
    instance.silentNotifyUseCase = silentNotificationUseCase;
  }

  public static void setAttachmentUploader(HandlingMrPresenter instance, AttachmentUploader attachmentUploader) {
    instance.uploadFileUseCase = attachmentUploader;
  }
}
