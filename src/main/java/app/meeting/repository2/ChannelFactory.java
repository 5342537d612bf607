/*
 * Builds a new DemandRepository on every get(), then sets its api field from the MeetingDemandApi
 * provider via ChannelInjector; create() just wraps the given provider in a new factory.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api2.MeetingDemandApi;

public final class ChannelFactory implements Factory<DemandRepository> {
	private final Factory<MeetingDemandApi> instanceProvider;

	public ChannelFactory(Factory<MeetingDemandApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public DemandRepository get() {
		DemandRepository instance = new DemandRepository();
		ChannelInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ChannelFactory create(Factory<MeetingDemandApi> instanceProvider) {
		return new ChannelFactory(instanceProvider);
	}
}
