package app.meeting.repository2;

import api.FinishedMeetingApi;

/**
 * A utility class to help with members injection.
 */
public final class WriterInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(ContentRepository instance, FinishedMeetingApi field) {
		instance.api = field;
	}
}
