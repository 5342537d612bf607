/*
 * Constructs an MrActivityRepository on every get() and stores a WebMeetingWaitingApi from the
 * held provider in its api field through FilterInjector; create() only wraps the provider in a new
 * factory.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.WebMeetingWaitingApi;

public final class FilterFactory implements Factory<MrActivityRepository> {
	private final Factory<WebMeetingWaitingApi> instanceProvider;

	public FilterFactory(Factory<WebMeetingWaitingApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public MrActivityRepository get() {
		MrActivityRepository instance = new MrActivityRepository();
		FilterInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static FilterFactory create(Factory<WebMeetingWaitingApi> instanceProvider) {
		return new FilterFactory(instanceProvider);
	}
}
