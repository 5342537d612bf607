/*
 * Each get() returns a new ReportSearchService from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model6FactoryE implements Provider<ReportSearchService> {
  @Override public ReportSearchService get() {
    return new ReportSearchService();
  }

  public static Model6FactoryE create() {
    return new Model6FactoryE();
  }
}
