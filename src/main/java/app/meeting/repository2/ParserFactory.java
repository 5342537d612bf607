/*
 * Supplies ProfileRemoteSource objects: get() constructs one, fetches an InRequestApi from the
 * provider, stores it in the api field through ParserInjector, then returns it.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.InRequestApi;

public final class ParserFactory implements Factory<ProfileRemoteSource> {
	private final Factory<InRequestApi> instanceProvider;

	public ParserFactory(Factory<InRequestApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public ProfileRemoteSource get() {
		ProfileRemoteSource instance = new ProfileRemoteSource();
		ParserInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ParserFactory create(Factory<InRequestApi> instanceProvider) {
		return new ParserFactory(instanceProvider);
	}
}
