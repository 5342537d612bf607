package app.meeting.repository2;

import app.context.InstanceProvider;

import api.MeetingTimeDayApi;

public final class StreamFactory implements InstanceProvider<SettingDayRepository> {
	private final InstanceProvider<MeetingTimeDayApi> instanceProvider;

	public StreamFactory(InstanceProvider<MeetingTimeDayApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new SettingDayRepository and sets its api from the MeetingTimeDayApi
	 * provider; nothing is cached.
	 */
	@Override
	public SettingDayRepository get() {
		SettingDayRepository instance = new SettingDayRepository();
		StreamInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static StreamFactory create(InstanceProvider<MeetingTimeDayApi> instanceProvider) {
		return new StreamFactory(instanceProvider);
	}
}
