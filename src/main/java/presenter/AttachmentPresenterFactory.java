/*
 * Creates a new AttachmentPresenter per call; its dependencies can then be set through
 * AttachmentPresenterWiring.
 */
package presenter;

import app.zalleno.AttachmentPresenter;

import app.context.NetworkModule;

public final class AttachmentPresenterFactory implements NetworkModule {
    public static AttachmentPresenter create() {
        return new AttachmentPresenter();
    }
}
