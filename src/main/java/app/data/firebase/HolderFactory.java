/*
 * Each get() call creates a new FirebaseMeetingRepository. HolderInjector then sets its api field
 * to the WebMeetingApi pulled from the holderSource a_2 at that moment, so every call returns a
 * distinct object.
 */
package app.data.firebase;

import api3.WebMeetingApi;

import e9.a_2;

public final class HolderFactory implements a_2 {

  private final a_2<WebMeetingApi> holderSource;

  public HolderFactory(final a_2<WebMeetingApi> holderSourceProvider) {
    holderSource = holderSourceProvider;
  }

  public static HolderFactory create(final a_2<WebMeetingApi> holderSourceProvider) {
    return new HolderFactory(holderSourceProvider);
  }

  @Override
  public FirebaseMeetingRepository get() {
    final FirebaseMeetingRepository firebaseMeetingRepository = new FirebaseMeetingRepository();
    HolderInjector.setHolderSource(firebaseMeetingRepository, holderSource.get());
    return firebaseMeetingRepository;
  }
}
