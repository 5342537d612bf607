package app.meeting.repository2;

import app.context.InstanceProvider;

import api.DrListApi;
import api.DrSearchApi;
import app.repository.PinnedItemCache;

public final class DispatcherFactory implements InstanceProvider<DoctorListRepositoryImpl> {
	private final InstanceProvider<DrListApi> firstProvider;
	private final InstanceProvider<DrSearchApi> secondProvider;
	private final InstanceProvider<PinnedItemCache> thirdProvider;

	public DispatcherFactory(
			InstanceProvider<DrListApi> firstProvider,
			InstanceProvider<DrSearchApi> secondProvider,
			InstanceProvider<PinnedItemCache> thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	/**
	 * Each call builds a new DoctorListRepositoryImpl and queries the three providers once each, in order.
	 * DrListApi goes to api, DrSearchApi to searchMrCacheApi, and PinnedItemCache to dao.
	 */
	@Override
	public DoctorListRepositoryImpl get() {
		DoctorListRepositoryImpl instance = new DoctorListRepositoryImpl();
		DispatcherInjector.injectFirst(instance, firstProvider.get());
		DispatcherInjector.injectSecond(instance, secondProvider.get());
		DispatcherInjector.injectThird(instance, thirdProvider.get());
		return instance;
	}

	public static DispatcherFactory create(
			InstanceProvider<DrListApi> firstProvider,
			InstanceProvider<DrSearchApi> secondProvider,
			InstanceProvider<PinnedItemCache> thirdProvider) {
		return new DispatcherFactory(
				firstProvider, secondProvider, thirdProvider);
	}
}
