/*
 * Returns a new AttachmentPreviewPresenter on each call for AttachmentPreviewPresenterWiring to
 * fill.
 */
package presenter;

import app.zalleno.AttachmentPreviewPresenter;

import app.context.NetworkModule;

public final class AttachmentPreviewPresenterFactory implements NetworkModule {
    public static AttachmentPreviewPresenter create() {
        return new AttachmentPreviewPresenter();
    }
}
