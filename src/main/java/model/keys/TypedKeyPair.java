/*
 * Pairs a start key and an optional end key with finder bounds and an inclusive flag; a null end
 * key marks the pair as open-ended. Equality and hashing compare start, end and bounds through
 * null-safe helpers and ignore the inclusive flag.
 */
package model.keys;

import barcode.rss.FinderResult;
import barcode.rss.IntPair;

final class TypedKeyPair {
  private final IntPair startKey;
  private final IntPair endKey;
  private final FinderResult bounds;
  private final boolean inclusive;

  TypedKeyPair(
      IntPair startKey,
      IntPair endKey,
      FinderResult bounds,
      boolean inclusive) {
    this.startKey = startKey;
    this.endKey = endKey;
    this.bounds = bounds;
    this.inclusive = inclusive;
  }

  private static boolean equalsNullSafe(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  private static int hashNullSafe(Object o) {
    return o == null ? 0 : o.hashCode();
  }

  FinderResult getBounds() {
    return bounds;
  }

  IntPair getStart() {
    return startKey;
  }

  IntPair getEnd() {
    return endKey;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TypedKeyPair)) return false;
    TypedKeyPair other = (TypedKeyPair) o;
    return equalsNullSafe(startKey, other.startKey)
        && equalsNullSafe(endKey, other.endKey)
        && equalsNullSafe(bounds, other.bounds);
  }

  public boolean isOpenEnded() {
    return (endKey == null);
  }

  @Override
  public int hashCode() {
    // XOR is symmetric, so a pair and the same pair with start and end swapped share a hash;
    // equals still tells them apart.
    return hashNullSafe(startKey)
        ^ hashNullSafe(endKey)
        ^ hashNullSafe(bounds);
  }

  @Override
  public String toString() {
    // A null bounds prints as the text null instead of calling getValue on it.
    return "[ "
        + startKey
        + " , "
        + endKey
        + " : "
        + (bounds == null ? "null" : bounds.getValue())
        + " ]";
  }
}
