/*
 * Holds a finder pattern's value, its counts array and two points at startX and endX on row y.
 * Equality and hash use only value, so results at different positions or with different counts
 * compare equal. The counts array is stored and returned as given, with no copy.
 */
package barcode.rss;

import com.google.zxing.ResultPoint;

public final class FinderResult {
  private final int value;
  private final int[] counts;
  private final ResultPoint[] points;
  
  public FinderResult(int value, int[] counts, int startX, int endX, int y) {
    this.value = value;
    this.counts = counts;
    this.points = new ResultPoint[] { new ResultPoint(startX, (float) y), new ResultPoint(endX, (float) y) };
  }
  
  public ResultPoint[] getPoints() {
    return points;
  }
  
  public int[] getCounts() {
    return counts;
  }
  
  public int getValue() {
    return value;
  }
  
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FinderResult)) {
      return false;
    } else {
      FinderResult other = (FinderResult) o;
      return value == other.value;
    }
  }
  
  @Override
  public int hashCode() {
    return value;
  }
  
}
