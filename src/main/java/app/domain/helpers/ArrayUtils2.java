/*
 * Wraps an array with Arrays.asList, giving a fixed-size list backed by that array.
 */
package app.domain.helpers;

import java.util.Arrays;
import java.util.List;

class ArrayUtils2 {

  static <T> List<T> asList(T[] array) {
    return Arrays.asList(array);
  }
}
