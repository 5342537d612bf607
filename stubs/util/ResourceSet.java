// Stand-in: the made-up name util.ResourceSet for RxJava 2's io.reactivex.internal.util.OpenHashSet (served,
// final); each member hands on to it, elements() to keys().
package util;

import io.reactivex.internal.util.OpenHashSet;

public final class ResourceSet<T> {
  private final OpenHashSet<T> set = new OpenHashSet<>();

  public boolean add(T value) {
    return set.add(value);
  }

  public boolean remove(T value) {
    return set.remove(value);
  }

  public Object[] elements() {
    return set.keys();
  }
}
