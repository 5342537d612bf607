/*
 * Each get() builds a new SettingDayRepository and, after construction, fills its api field with a
 * MeetingTimeDayApi from the held provider via StreamInjector; create() returns a new factory.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.MeetingTimeDayApi;

public final class StreamFactory implements Factory<SettingDayRepository> {
	private final Factory<MeetingTimeDayApi> instanceProvider;

	public StreamFactory(Factory<MeetingTimeDayApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public SettingDayRepository get() {
		SettingDayRepository instance = new SettingDayRepository();
		StreamInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static StreamFactory create(Factory<MeetingTimeDayApi> instanceProvider) {
		return new StreamFactory(instanceProvider);
	}
}
