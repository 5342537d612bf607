package app.meeting.repository2;

import app.context.InstanceProvider;

import api.ConfirmedMeetingApi;

public final class ConnectionFactory implements InstanceProvider<ProfileRepository> {
	private final InstanceProvider<ConfirmedMeetingApi> instanceProvider;

	public ConnectionFactory(InstanceProvider<ConfirmedMeetingApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new ProfileRepository and sets its api from the ConfirmedMeetingApi
	 * provider; nothing is cached.
	 */
	@Override
	public ProfileRepository get() {
		ProfileRepository instance = new ProfileRepository();
		ConnectionInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ConnectionFactory create(InstanceProvider<ConfirmedMeetingApi> instanceProvider) {
		return new ConnectionFactory(instanceProvider);
	}
}
