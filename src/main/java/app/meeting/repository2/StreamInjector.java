package app.meeting.repository2;

import api.MeetingTimeDayApi;

/**
 * A utility class to help with members injection.
 */
public final class StreamInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(SettingDayRepository instance, MeetingTimeDayApi field) {
		instance.api = field;
	}
}
