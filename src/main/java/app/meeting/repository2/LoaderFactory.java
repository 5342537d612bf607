/*
 * Each get() returns a new DoctorRepositoryImpl whose api field has been filled, after
 * construction, with a MeetingFrameApi from the provider via LoaderInjector; create() just wraps
 * the provider.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.MeetingFrameApi;

public final class LoaderFactory implements Factory<DoctorRepositoryImpl> {
	private final Factory<MeetingFrameApi> instanceProvider;

	public LoaderFactory(Factory<MeetingFrameApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	@Override
	public DoctorRepositoryImpl get() {
		DoctorRepositoryImpl instance = new DoctorRepositoryImpl();
		LoaderInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static LoaderFactory create(Factory<MeetingFrameApi> instanceProvider) {
		return new LoaderFactory(instanceProvider);
	}
}
