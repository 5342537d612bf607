/*
 * Each get() constructs a MeetingRepository of this package and assigns its api field the
 * MrBlockApi from the provider via RequestInjector; create() wraps the provider.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.MrBlockApi;

public final class RequestFactory implements Factory<MeetingRepository> {
	private final Factory<MrBlockApi> instanceProvider;

	public RequestFactory(Factory<MrBlockApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public MeetingRepository get() {
		MeetingRepository instance = new MeetingRepository();
		RequestInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static RequestFactory create(Factory<MrBlockApi> instanceProvider) {
		return new RequestFactory(instanceProvider);
	}
}
