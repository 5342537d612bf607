package app.meeting.repository2;

import app.context.InstanceProvider;

import api2.MeetingDemandApi;

public final class ChannelFactory implements InstanceProvider<DemandRepository> {
	private final InstanceProvider<MeetingDemandApi> instanceProvider;

	public ChannelFactory(InstanceProvider<MeetingDemandApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new DemandRepository and fills api with a fresh get() from the provider.
	 */
	@Override
	public DemandRepository get() {
		DemandRepository instance = new DemandRepository();
		ChannelInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ChannelFactory create(InstanceProvider<MeetingDemandApi> instanceProvider) {
		return new ChannelFactory(instanceProvider);
	}
}
