/*
 * Produces a new MeetingRequestRepository per get() and assigns its api field the MeetingStopApi
 * that the provider returns, through TimerInjector, once the constructor has finished.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.MeetingStopApi;

public final class TimerFactory implements Factory<MeetingRequestRepository> {
	private final Factory<MeetingStopApi> instanceProvider;

	public TimerFactory(Factory<MeetingStopApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public MeetingRequestRepository get() {
		MeetingRequestRepository instance = new MeetingRequestRepository();
		TimerInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static TimerFactory create(Factory<MeetingStopApi> instanceProvider) {
		return new TimerFactory(instanceProvider);
	}
}
