/*
 * Assigns the given ImageApi straight to the MeetingIFrameService's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.ImageApi;

public final class Model2InjectorD {
  public static void setSource(MeetingIFrameService instance, ImageApi source) {
    instance.repos = source;
  }
}
