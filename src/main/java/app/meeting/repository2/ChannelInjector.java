package app.meeting.repository2;

import api2.MeetingDemandApi;

/**
 * A utility class to help with members injection.
 */
public final class ChannelInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(DemandRepository instance, MeetingDemandApi field) {
		instance.api = field;
	}
}
