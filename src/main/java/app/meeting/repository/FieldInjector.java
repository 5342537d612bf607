/*
 * Sets a MeetingRemoteRepository's api field; InstanceProvider.get calls it right after
 * constructing each repository.
 */
package app.meeting.repository;

import app.meeting.api.MeetingRequestApi;

public final class FieldInjector {
    public static void injectValue(MeetingRemoteRepository instance, MeetingRequestApi api) {
        instance.api = api;
    }
}
