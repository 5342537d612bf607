package app.meeting.repository2;

import api3.MeetingRequestApi;

/**
 * A utility class to help with members injection.
 */
public final class ObserverInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(ScheduleRepository instance, MeetingRequestApi field) {
		instance.api = field;
	}
}
