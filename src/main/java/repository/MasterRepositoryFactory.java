/*
 * Makes a MasterRepository with its no-argument constructor; the factory keeps no state.
 */
package repository;

import app.inject.factories.MasterRepository;

public final class MasterRepositoryFactory implements e9.a_2<MasterRepository> {
  @Override
  public MasterRepository get() {
    return newProduct();
  }

  public static MasterRepository newProduct() {
    return new MasterRepository();
  }
}
