/*
 * Static setters that store RouterFactory's four provider values into WebMeetingRatingRepository
 * fields, each method writing exactly one field.
 */
package app.meeting.repository2;

import app.repository.EventRepository;
import app.repository.SettingCache;
import app.repository.MeetingRepository;

import api.RatingApi;

/**
 * A utility class to help with members injection.
 */
public final class RouterInjector {
	public static void injectFirst(WebMeetingRatingRepository instance, RatingApi field) {
		instance.api = field;
	}

	/**
	 * As in RouterFactory, this EventRepository is the imported app.repository type, and it goes
	 * to ratingVisitorDao.
	 */
	public static void injectSecond(WebMeetingRatingRepository instance, EventRepository field) {
		instance.ratingVisitorDao = field;
	}

	public static void injectThird(WebMeetingRatingRepository instance, SettingCache field) {
		instance.rlmRatingDao = field;
	}

	public static void injectFourth(WebMeetingRatingRepository instance, MeetingRepository field) {
		instance.webMeetingDao = field;
	}
}
