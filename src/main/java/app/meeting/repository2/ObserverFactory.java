package app.meeting.repository2;

import app.context.InstanceProvider;

import api3.MeetingRequestApi;

public final class ObserverFactory implements InstanceProvider<ScheduleRepository> {
	private final InstanceProvider<MeetingRequestApi> instanceProvider;

	public ObserverFactory(InstanceProvider<MeetingRequestApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new ScheduleRepository and sets its api from the MeetingRequestApi
	 * provider; nothing is cached.
	 */
	@Override
	public ScheduleRepository get() {
		ScheduleRepository instance = new ScheduleRepository();
		ObserverInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ObserverFactory create(InstanceProvider<MeetingRequestApi> instanceProvider) {
		return new ObserverFactory(instanceProvider);
	}
}
