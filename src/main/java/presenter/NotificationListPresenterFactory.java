/*
 * Returns a new NotificationListPresenter on each create call, with no instance kept between
 * calls.
 */
package presenter;

import app.zalleno.NotificationListPresenter;

import app.context.NetworkModule;

public final class NotificationListPresenterFactory implements NetworkModule {
    public static NotificationListPresenter create() {
        return new NotificationListPresenter();
    }
}
