package app.meeting.repository2;

import api.MeetingFrameApi;

/**
 * A utility class to help with members injection.
 */
public final class LoaderInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(DoctorRepositoryImpl instance, MeetingFrameApi field) {
		instance.api = field;
	}
}
