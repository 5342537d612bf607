/*
 * Returns a fresh WebMeetingPresenter on each call; WebMeetingPresenterBinder supplies its six
 * fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class WebMeetingPresenterFactory implements BindingFactory {
    public static WebMeetingPresenter create() {
        return new WebMeetingPresenter();
    }
}
