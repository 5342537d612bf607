// Stand-in: the made-up name v7.b_2 for Dagger's dagger.internal.Preconditions; hands on to it.
package v7;

import dagger.internal.Preconditions;

public final class b_2 {
  private b_2() {}

  public static <T> T c(T reference, String errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }
}
