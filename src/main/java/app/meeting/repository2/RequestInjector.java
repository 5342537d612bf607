package app.meeting.repository2;

import api.MrBlockApi;

/**
 * A utility class to help with members injection.
 */
public final class RequestInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(MeetingRepository instance, MrBlockApi field) {
		instance.api = field;
	}
}
