/*
 * Sets the useCase field of a SelectModelPresenter to the given OfficeListFetcher.
 */
package presenter;

import app.zalleno.SelectModelPresenter;

import app.chat.attachment.OfficeListFetcher;

public final class SelectModelPresenterWiring {
    public static void injectUseCase(SelectModelPresenter instance, OfficeListFetcher useCase) {
        instance.useCase = useCase;
    }
}
