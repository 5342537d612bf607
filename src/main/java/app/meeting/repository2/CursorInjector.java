package app.meeting.repository2;

import api.PurposeApi;

/**
 * A utility class to help with members injection.
 */
public final class CursorInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(SettingRepository instance, PurposeApi field) {
		instance.api = field;
	}
}
