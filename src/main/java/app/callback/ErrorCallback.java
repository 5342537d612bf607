package app.callback;

/**
 * Receives errors.
 */
public interface ErrorCallback {

  /**
   * Called when an error occurs.
   *
   * @param e the error that was encountered
   */
  void onError(Throwable e);
}
