package app.meeting.repository2;

import app.repository.RatingVisitorDao;
import app.repository.SettingCache;
import app.repository.WebMeetingDao;

import api.RatingApi;

/**
 * A utility class to help with members injection.
 */
public final class RouterInjector {
	/**
	 * Each setter assigns one field directly with no null check. The SettingCache value lands in
	 * rlmRatingDao, not in a field named after its type.
	 */
	public static void injectFirst(WebMeetingRatingRepository instance, RatingApi field) {
		instance.api = field;
	}

	public static void injectSecond(WebMeetingRatingRepository instance, RatingVisitorDao field) {
		instance.ratingVisitorDao = field;
	}

	public static void injectThird(WebMeetingRatingRepository instance, SettingCache field) {
		instance.rlmRatingDao = field;
	}

	public static void injectFourth(WebMeetingRatingRepository instance, WebMeetingDao field) {
		instance.webMeetingDao = field;
	}
}
