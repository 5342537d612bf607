package app.meeting.repository2;

import api.DrRequestApi;

/**
 * A utility class to help with members injection.
 */
public final class CodecInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(MeetingApprovalRepository instance, DrRequestApi field) {
		instance.api = field;
	}
}
