package app.meeting3;

/**
 * Creates a fresh presenter on each call; its use cases are set by the injector.
 */
public final class MeetingRequestPresenter4Factory implements e9.a_2 {
  public static app.meeting3.MeetingRequestPresenter4 newInstance() {
    return new app.meeting3.MeetingRequestPresenter4();
  }
}
