/*
 * Returns a new HospitalNotificationPresenter on every create call, for
 * HospitalNotificationPresenterWiring to fill in afterwards.
 */
package presenter;

import app.zalleno.HospitalNotificationPresenter;

import app.context.NetworkModule;

public final class HospitalNotificationPresenterFactory implements NetworkModule {
    public static HospitalNotificationPresenter create() {
        return new HospitalNotificationPresenter();
    }
}
