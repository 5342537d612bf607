/*
 * Creates a new ContentRepository for each get() and, after construction, stores a
 * FinishedMeetingApi from the provider in its api field via WriterInjector; create() wraps the
 * provider.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.FinishedMeetingApi;

public final class WriterFactory implements Factory<ContentRepository> {
	private final Factory<FinishedMeetingApi> instanceProvider;

	public WriterFactory(Factory<FinishedMeetingApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public ContentRepository get() {
		ContentRepository instance = new ContentRepository();
		WriterInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static WriterFactory create(Factory<FinishedMeetingApi> instanceProvider) {
		return new WriterFactory(instanceProvider);
	}
}
