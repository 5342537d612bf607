/*
 * Stores the given WebMeetingApi in FirebaseMeetingRepository.api, replacing any value already
 * set.
 */
package app.data.firebase;

import api3.WebMeetingApi;

public final class HolderInjector {

  public static void setHolderSource(final FirebaseMeetingRepository instance,
      final WebMeetingApi api) {
    instance.api = api;
  }
}
