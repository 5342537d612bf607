package app.meeting.repository2;

import app.context.InstanceProvider;

import api.FinishedMeetingApi;

public final class WriterFactory implements InstanceProvider<ContentRepository> {
	private final InstanceProvider<FinishedMeetingApi> instanceProvider;

	public WriterFactory(InstanceProvider<FinishedMeetingApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new ContentRepository and fills api with a fresh get() from the provider.
	 */
	@Override
	public ContentRepository get() {
		ContentRepository instance = new ContentRepository();
		WriterInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static WriterFactory create(InstanceProvider<FinishedMeetingApi> instanceProvider) {
		return new WriterFactory(instanceProvider);
	}
}
