package app.meeting.repository2;

import app.context.InstanceProvider;

import api.MeetingStopApi;

public final class TimerFactory implements InstanceProvider<MeetingRequestRepository> {
	private final InstanceProvider<MeetingStopApi> instanceProvider;

	public TimerFactory(InstanceProvider<MeetingStopApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new MeetingRequestRepository and sets its api from the MeetingStopApi
	 * provider; nothing is cached.
	 */
	@Override
	public MeetingRequestRepository get() {
		MeetingRequestRepository instance = new MeetingRequestRepository();
		TimerInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static TimerFactory create(InstanceProvider<MeetingStopApi> instanceProvider) {
		return new TimerFactory(instanceProvider);
	}
}
