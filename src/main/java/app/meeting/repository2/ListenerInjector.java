package app.meeting.repository2;

import api.MeetingTimeApi;

/**
 * A utility class to help with members injection.
 */
public final class ListenerInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(SettingRemoteSource instance, MeetingTimeApi field) {
		instance.api = field;
	}
}
