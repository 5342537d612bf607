/*
 * Sets the aboutUC field of a given AboutPresenter to the supplied VersionCodeUseCase, replacing
 * any earlier value.
 */
package presenter;

import app.zalleno.AboutPresenter;

import app.chat.attachment.VersionCodeUseCase;

public final class AboutPresenterWiring {
    public static void injectAboutUseCase(AboutPresenter instance, VersionCodeUseCase aboutUseCase) {
        instance.aboutUC = aboutUseCase;
    }
}
