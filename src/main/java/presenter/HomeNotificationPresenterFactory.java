/*
 * Returns a new HomeNotificationPresenter on each create call; no instance is kept between calls.
 */
package presenter;

import app.context.NetworkModule;
import app.zalleno.HomeNotificationPresenter;

public final class HomeNotificationPresenterFactory implements NetworkModule {
    public static HomeNotificationPresenter create() {
        return new HomeNotificationPresenter();
    }
}
