package app.meeting.repository2;

import app.context.InstanceProvider;

import api.PurposeApi;

public final class CursorFactory implements InstanceProvider<SettingRepository> {
	private final InstanceProvider<PurposeApi> instanceProvider;

	public CursorFactory(InstanceProvider<PurposeApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new SettingRepository and sets its api from the provider; nothing is
	 * cached.
	 */
	@Override
	public SettingRepository get() {
		SettingRepository instance = new SettingRepository();
		CursorInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static CursorFactory create(InstanceProvider<PurposeApi> instanceProvider) {
		return new CursorFactory(instanceProvider);
	}
}
