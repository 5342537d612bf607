package app.meeting.repository2;

import app.context.InstanceProvider;

import api.InRequestApi;

public final class ParserFactory implements InstanceProvider<ProfileRemoteSource> {
	private final InstanceProvider<InRequestApi> instanceProvider;

	public ParserFactory(InstanceProvider<InRequestApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new ProfileRemoteSource and fills api with a fresh get() from the
	 * provider.
	 */
	@Override
	public ProfileRemoteSource get() {
		ProfileRemoteSource instance = new ProfileRemoteSource();
		ParserInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static ParserFactory create(InstanceProvider<InRequestApi> instanceProvider) {
		return new ParserFactory(instanceProvider);
	}
}
