/*
 * Builds a SettingRemoteSource with its no-argument constructor on each get(), then sets its api
 * field to the MeetingTimeApi provided, through ListenerInjector; the provider is queried once per
 * call.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.MeetingTimeApi;

public final class ListenerFactory implements Factory<SettingRemoteSource> {
	private final Factory<MeetingTimeApi> instanceProvider;

	public ListenerFactory(Factory<MeetingTimeApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public SettingRemoteSource get() {
		SettingRemoteSource instance = new SettingRemoteSource();
		ListenerInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ListenerFactory create(Factory<MeetingTimeApi> instanceProvider) {
		return new ListenerFactory(instanceProvider);
	}
}
