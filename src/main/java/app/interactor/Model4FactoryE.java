/*
 * Each get() returns a new ReportLaterService from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model4FactoryE implements Provider<ReportLaterService> {
  @Override public ReportLaterService get() {
    return new ReportLaterService();
  }

  public static Model4FactoryE create() {
    return new Model4FactoryE();
  }
}
