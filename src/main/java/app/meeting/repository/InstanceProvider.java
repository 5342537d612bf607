/*
 * Builds a new MeetingRemoteRepository on each get call and injects its api from the wrapped
 * provider.
 */
package app.meeting.repository;

import app.meeting.api.MeetingRequestApi;

import app.context.Provider;

public final class InstanceProvider implements Provider {
    private final Provider<MeetingRequestApi> apiProvider;

    public InstanceProvider(Provider<MeetingRequestApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static InstanceProvider create(Provider<MeetingRequestApi> api) {
        return new InstanceProvider(api);
    }

    @Override
    public MeetingRemoteRepository get() {
        MeetingRemoteRepository instance = new MeetingRemoteRepository();
        // apiProvider is queried anew on every get, so two repositories share an api only if that
        // provider returns the same object.
        FieldInjector.injectValue(instance, apiProvider.get());
        return instance;
    }
}
