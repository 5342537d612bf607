package app.meeting.repository2;

import api.DrugApi;

/**
 * A utility class to help with members injection.
 */
public final class ReaderInjector {
	/**
	 * Assigns the field directly with no null check, so a null is stored.
	 */
	public static void injectField(ProductRepository instance, DrugApi field) {
		instance.api = field;
	}
}
