package app.meeting.repository2;

import api.MrReportApi;

/**
 * A utility class to help with members injection.
 */
public final class SessionInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(LogSession instance, MrReportApi field) {
		instance.api = field;
	}
}
