package app.meeting.repository2;

import app.context.InstanceProvider;

import api.MeetingTimeApi;

public final class ListenerFactory implements InstanceProvider<SettingRemoteSource> {
	private final InstanceProvider<MeetingTimeApi> instanceProvider;

	public ListenerFactory(InstanceProvider<MeetingTimeApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new SettingRemoteSource and fills api with a fresh get() from the
	 * provider.
	 */
	@Override
	public SettingRemoteSource get() {
		SettingRemoteSource instance = new SettingRemoteSource();
		ListenerInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ListenerFactory create(InstanceProvider<MeetingTimeApi> instanceProvider) {
		return new ListenerFactory(instanceProvider);
	}
}
