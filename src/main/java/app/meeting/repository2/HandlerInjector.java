package app.meeting.repository2;

import api.DrReportApi;

/**
 * A utility class to help with members injection.
 */
public final class HandlerInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(SearchRepository instance, DrReportApi field) {
		instance.api = field;
	}
}
