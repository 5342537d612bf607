/*
 * Produces ProfileRepository objects: get() calls the no-argument constructor, then asks the
 * ConfirmedMeetingApi provider for a value and stores it in the api field via ConnectionInjector,
 * repeating both steps on every call.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.ConfirmedMeetingApi;

public final class ConnectionFactory implements Factory<ProfileRepository> {
	private final Factory<ConfirmedMeetingApi> instanceProvider;

	public ConnectionFactory(Factory<ConfirmedMeetingApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public ProfileRepository get() {
		ProfileRepository instance = new ProfileRepository();
		ConnectionInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ConnectionFactory create(Factory<ConfirmedMeetingApi> instanceProvider) {
		return new ConnectionFactory(instanceProvider);
	}
}
