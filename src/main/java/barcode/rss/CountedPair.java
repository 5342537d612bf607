/*
 * An IntPair that also carries the FinderResult it came from and a counter that starts at zero;
 * IntPair's final equals compares only x and y, ignoring count and finder.
 */
package barcode.rss;

final class CountedPair extends IntPair {
  private int count;
  private final FinderResult finder;
  
  CountedPair(int x, int y, FinderResult finder) {
    super(x, y);
    this.finder = finder;
  }
  
  int getCount() {
    return count;
  }
  
  FinderResult getFinder() {
    return finder;
  }
  
  void incrementCount() {
    count++;
  }
  
}
