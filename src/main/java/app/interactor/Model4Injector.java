/*
 * Assigns the given AccountApi straight to the ModelEntitySaver's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.AccountApi;

public final class Model4Injector {
  public static void setOwner(ModelEntitySaver instance, AccountApi owner) {
    instance.repos = owner;
  }
}
