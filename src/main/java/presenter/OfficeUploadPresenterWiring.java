/*
 * Gives an OfficeUploadPresenter its user-info listener, status update and file upload use cases
 * by plain field assignment, one method for each.
 */
package presenter;

import app.zalleno.OfficeUploadPresenter;

import app.usecase2.AttachmentUploader;
import app.usecase2.ItemListUseCase;
import app.usecase2.OfficeUserUseCase;

public final class OfficeUploadPresenterWiring {
    public static void injectListenerUserInfoUC(OfficeUploadPresenter instance, OfficeUserUseCase listenerUserInfoUC) {
        instance.listenerUserInfoUC = listenerUserInfoUC;
    }

    /**
     * updateIdentifyStatusUseCase is typed ItemListUseCase, so its type name and field name
     * differ.
     */
    public static void injectUpdateIdentifyStatusUseCase(OfficeUploadPresenter instance, ItemListUseCase updateIdentifyStatusUseCase) {
        instance.updateIdentifyStatusUseCase = updateIdentifyStatusUseCase;
    }

    public static void injectUploadFileUC(OfficeUploadPresenter instance, AttachmentUploader uploadFileUC) {
        instance.uploadFileUC = uploadFileUC;
    }
}
