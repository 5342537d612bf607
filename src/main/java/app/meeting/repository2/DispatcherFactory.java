/*
 * Supplies DoctorListRepositoryImpl objects for Dagger from three providers, a DrListApi, a
 * DrSearchApi and a PinnedItemCache, which are held from construction and passed through unchanged
 * by create(). get() creates the object first and then hands each provider's value to
 * DispatcherInjector, whose three methods each write one field.
 */
package app.meeting.repository2;

import dagger.internal.Factory;

import api.DrListApi;
import api.DrSearchApi;
import app.repository.PinnedItemCache;

public final class DispatcherFactory implements Factory<DoctorListRepositoryImpl> {
	private final Factory<DrListApi> firstProvider;
	private final Factory<DrSearchApi> secondProvider;
	private final Factory<PinnedItemCache> thirdProvider;

	public DispatcherFactory(
			Factory<DrListApi> firstProvider,
			Factory<DrSearchApi> secondProvider,
			Factory<PinnedItemCache> thirdProvider) {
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
		// The constructor runs before any of the three fields is set, so code inside it sees them
		// all unset.
		DoctorListRepositoryImpl instance = new DoctorListRepositoryImpl();
		DispatcherInjector.injectFirst(instance, firstProvider.get());
		DispatcherInjector.injectSecond(instance, secondProvider.get());
		DispatcherInjector.injectThird(instance, thirdProvider.get());
		return instance;
	}

	public static DispatcherFactory create(
			Factory<DrListApi> firstProvider,
			Factory<DrSearchApi> secondProvider,
			Factory<PinnedItemCache> thirdProvider) {
		return new DispatcherFactory(
				firstProvider, secondProvider, thirdProvider);
	}
}
