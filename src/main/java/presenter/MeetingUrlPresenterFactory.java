/*
 * Returns a new MeetingUrlPresenter on each create call; nothing is cached.
 */
package presenter;

import app.zalleno.MeetingUrlPresenter;

import app.context.NetworkModule;

public final class MeetingUrlPresenterFactory implements NetworkModule {
    public static MeetingUrlPresenter create() {
        return new MeetingUrlPresenter();
    }
}
