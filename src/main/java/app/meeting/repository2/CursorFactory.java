/*
 * Builds a new SettingRepository per get() call and, after construction, injects a PurposeApi
 * taken from the provider into its api field through CursorInjector; create() wraps the provider.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.PurposeApi;

public final class CursorFactory implements Factory<SettingRepository> {
	private final Factory<PurposeApi> instanceProvider;

	public CursorFactory(Factory<PurposeApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public SettingRepository get() {
		SettingRepository instance = new SettingRepository();
		CursorInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static CursorFactory create(Factory<PurposeApi> instanceProvider) {
		return new CursorFactory(instanceProvider);
	}
}
