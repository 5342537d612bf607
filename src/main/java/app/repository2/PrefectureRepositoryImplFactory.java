/*
 * Has no providers. get delegates to newInstance, which returns a new PrefectureRepositoryImpl
 * with no field set here.
 */
package app.repository2;

import dagger.internal.Factory;

public final class PrefectureRepositoryImplFactory implements Factory<PrefectureRepositoryImpl> {
  @Override
  public PrefectureRepositoryImpl get() {
    return newInstance();
  }

  public static PrefectureRepositoryImpl newInstance() {
    return new PrefectureRepositoryImpl();
  }
}
