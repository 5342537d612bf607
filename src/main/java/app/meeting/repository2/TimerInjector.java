package app.meeting.repository2;

import api.MeetingStopApi;

/**
 * A utility class to help with members injection.
 */
public final class TimerInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(MeetingRequestRepository instance, MeetingStopApi field) {
		instance.api = field;
	}
}
