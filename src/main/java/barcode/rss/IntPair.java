/*
 * An immutable pair of ints whose equals, hashCode and toString are final, so subclasses such as
 * CountedPair compare only by x and y. The hash is x ^ y, so (2,5) and (5,2) share a hash but are
 * not equal.
 */
package barcode.rss;

public class IntPair {
  private final int x;
  private final int y;

  public IntPair(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public final int getY() {
    return y;
  }

  public final int getX() {
    return x;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof IntPair)) {
      return false;
    } else {
      IntPair other = (IntPair) o;
      return x == other.x && y == other.y;
    }
  }

  @Override
  public final int hashCode() {
    return x ^ y;
  }

  @Override
  public final String toString() {
    return x + "(" + y + ')';
  }
}
