package app.meeting.repository2;

import api.WebLectureApi;
import app.repository.FilterSetRepository;

/**
 * A utility class to help with members injection.
 */
public final class MapperInjector {
	/**
	 * Assigns the fields directly with no null check, so a null is stored.
	 */
	public static void injectFirst(EventRepository instance, WebLectureApi field) {
		instance.api = field;
	}

	public static void injectSecond(EventRepository instance, FilterSetRepository field) {
		instance.dao = field;
	}
}
