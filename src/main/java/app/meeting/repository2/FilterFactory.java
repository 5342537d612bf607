package app.meeting.repository2;

import app.context.InstanceProvider;

import api.WebMeetingWaitingApi;

public final class FilterFactory implements InstanceProvider<MrActivityRepository> {
	private final InstanceProvider<WebMeetingWaitingApi> instanceProvider;

	public FilterFactory(InstanceProvider<WebMeetingWaitingApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new MrActivityRepository and sets its api from the WebMeetingWaitingApi
	 * provider; nothing is cached.
	 */
	@Override
	public MrActivityRepository get() {
		MrActivityRepository instance = new MrActivityRepository();
		FilterInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static FilterFactory create(InstanceProvider<WebMeetingWaitingApi> instanceProvider) {
		return new FilterFactory(instanceProvider);
	}
}
