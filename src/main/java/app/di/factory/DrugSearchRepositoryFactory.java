/*
 * Returns a new DrugSearchRepository each call; repos is injected separately.
 */
package app.di.factory;

public final class DrugSearchRepositoryFactory implements e9.a_2 {
  public static DrugSearchRepository newInstance() {
    return new DrugSearchRepository();
  }
}
