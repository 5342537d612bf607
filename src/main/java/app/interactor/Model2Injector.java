/*
 * Assigns the given CatalogApi straight to the UserListLoader's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.CatalogApi;

public final class Model2Injector {
  public static void setTarget(UserListLoader instance, CatalogApi target) {
    instance.repos = target;
  }
}
