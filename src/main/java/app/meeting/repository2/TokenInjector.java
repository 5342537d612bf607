package app.meeting.repository2;

import api.SurveyApi;

/**
 * A utility class to help with members injection.
 */
public final class TokenInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(SurveyListRepository instance, SurveyApi field) {
		instance.api = field;
	}
}
