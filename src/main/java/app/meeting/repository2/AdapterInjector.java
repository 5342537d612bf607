package app.meeting.repository2;

import api.MeetingListApi;
import app.repository.NoticeCache;

/**
 * A utility class to help with members injection.
 */
public final class AdapterInjector {
	/**
	 * Assigns the fields directly with no null check, so nulls are stored.
	 */
	public static void injectFirst(MeetingListRepository instance, MeetingListApi field) {
		instance.api = field;
	}

	public static void injectSecond(MeetingListRepository instance, NoticeCache field) {
		instance.dao = field;
	}
}
