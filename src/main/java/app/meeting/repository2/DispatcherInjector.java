/*
 * Static setters that write DispatcherFactory's provider values into DoctorListRepositoryImpl
 * fields, which must therefore be visible within this package.
 */
package app.meeting.repository2;

import api.DrListApi;
import api.DrSearchApi;
import app.repository.PinnedItemCache;

/**
 * A utility class to help with members injection.
 */
public final class DispatcherInjector {
	public static void injectFirst(DoctorListRepositoryImpl instance, DrListApi field) {
		instance.api = field;
	}

	/**
	 * The DrSearchApi lands in searchMrCacheApi, not in api.
	 */
	public static void injectSecond(DoctorListRepositoryImpl instance, DrSearchApi field) {
		instance.searchMrCacheApi = field;
	}

	public static void injectThird(DoctorListRepositoryImpl instance, PinnedItemCache field) {
		instance.dao = field;
	}
}
