package reception;

public final class MeetingListPresenter2Factory implements app.context.NetworkModule {
  /**
   * New instance per call; adapter and check-in use case are injected separately.
   */
  public static MeetingListPresenter2 create() {
    return new MeetingListPresenter2();
  }
}
