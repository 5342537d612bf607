/*
 * Creates a new ScheduleRepository for every get() and, once it exists, sets its api field to the
 * MeetingRequestApi from the held provider via ObserverInjector; create() builds a fresh factory.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api3.MeetingRequestApi;

public final class ObserverFactory implements Factory<ScheduleRepository> {
	private final Factory<MeetingRequestApi> instanceProvider;

	public ObserverFactory(Factory<MeetingRequestApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public ScheduleRepository get() {
		ScheduleRepository instance = new ScheduleRepository();
		ObserverInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ObserverFactory create(Factory<MeetingRequestApi> instanceProvider) {
		return new ObserverFactory(instanceProvider);
	}
}
