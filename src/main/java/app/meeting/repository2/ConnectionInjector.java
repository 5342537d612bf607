package app.meeting.repository2;

import api.ConfirmedMeetingApi;

/**
 * A utility class to help with members injection.
 */
public final class ConnectionInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(ProfileRepository instance, ConfirmedMeetingApi field) {
		instance.api = field;
	}
}
