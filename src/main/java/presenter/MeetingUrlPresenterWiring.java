/*
 * Puts a MeetingUrlInteractor into the meetingUrlUseCase field of a MeetingUrlPresenter, replacing
 * any earlier one.
 */
package presenter;

import app.zalleno.MeetingUrlPresenter;

import app.chat.attachment.MeetingUrlInteractor;

public final class MeetingUrlPresenterWiring {
    public static void injectMeetingUrlUseCase(MeetingUrlPresenter instance, MeetingUrlInteractor meetingUrlUseCase) {
        instance.meetingUrlUseCase = meetingUrlUseCase;
    }
}
