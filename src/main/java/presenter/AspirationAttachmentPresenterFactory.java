/*
 * Returns a new AspirationAttachmentPresenter on every create call; nothing is cached or shared
 * between calls.
 */
package presenter;

import app.zalleno.AspirationAttachmentPresenter;

import app.context.NetworkModule;

public final class AspirationAttachmentPresenterFactory implements NetworkModule {
    public static AspirationAttachmentPresenter create() {
        return new AspirationAttachmentPresenter();
    }
}
