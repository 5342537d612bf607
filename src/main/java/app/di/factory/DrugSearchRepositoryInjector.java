/*
 * Gives a DrugSearchRepository its StockApi by assigning the repos field.
 */
package app.di.factory;

import app.api2.StockApi;

public final class DrugSearchRepositoryInjector {
  public static void injectRepos(DrugSearchRepository instance, StockApi repos) {
    instance.repos = repos;
  }
}
