package app.meeting.repository2;

import app.context.InstanceProvider;

import api.MrBlockApi;

public final class RequestFactory implements InstanceProvider<MeetingRepository> {
	private final InstanceProvider<MrBlockApi> instanceProvider;

	public RequestFactory(InstanceProvider<MrBlockApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new MeetingRepository and fills api with a fresh get() from the provider.
	 */
	@Override
	public MeetingRepository get() {
		MeetingRepository instance = new MeetingRepository();
		RequestInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static RequestFactory create(InstanceProvider<MrBlockApi> instanceProvider) {
		return new RequestFactory(instanceProvider);
	}
}
