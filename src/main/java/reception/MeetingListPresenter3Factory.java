package reception;

public final class MeetingListPresenter3Factory implements app.context.NetworkModule {
  /**
   * Returns a fresh presenter that still needs its check-out use case.
   */
  public static MeetingListPresenter3 create() {
    return new MeetingListPresenter3();
  }
}
