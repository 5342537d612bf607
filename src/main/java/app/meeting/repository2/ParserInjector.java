package app.meeting.repository2;

import api.InRequestApi;

/**
 * A utility class to help with members injection.
 */
public final class ParserInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(ProfileRemoteSource instance, InRequestApi field) {
		instance.api = field;
	}
}
