package app.meeting.repository2;

import api.WebMeetingWaitingApi;

/**
 * A utility class to help with members injection.
 */
public final class FilterInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(MrActivityRepository instance, WebMeetingWaitingApi field) {
		instance.api = field;
	}
}
