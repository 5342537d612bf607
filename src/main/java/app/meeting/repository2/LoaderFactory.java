package app.meeting.repository2;

import app.context.InstanceProvider;

import api.MeetingFrameApi;

public final class LoaderFactory implements InstanceProvider<DoctorRepositoryImpl> {
	private final InstanceProvider<MeetingFrameApi> instanceProvider;

	public LoaderFactory(InstanceProvider<MeetingFrameApi> instanceProvider) {
		this.instanceProvider = instanceProvider;
	}

	/**
	 * Each call builds a new DoctorRepositoryImpl and fills api with a fresh get() from the
	 * provider.
	 */
	@Override
	public DoctorRepositoryImpl get() {
		DoctorRepositoryImpl instance = new DoctorRepositoryImpl();
		LoaderInjector.injectField(instance, instanceProvider.get());
		return instance;
	}

	public static LoaderFactory create(InstanceProvider<MeetingFrameApi> instanceProvider) {
		return new LoaderFactory(instanceProvider);
	}
}
