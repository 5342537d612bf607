/*
 * Shared base for RSS-style one-dimensional readers. It owns scratch arrays that subclasses reach
 * through the getters, and static helpers that adjust rounded counts and match measured counters
 * against pattern tables. The arrays are instance fields, so every call on one reader instance
 * works on the same arrays.
 */
package barcode.rss;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class AbstractRssReader extends OneDReader {
  
  /**
   * findBestPattern passes the individual limit to patternMatchVariance and accepts a pattern only
   * when the returned average is below the average limit.
   */
  private static final float MAX_AVG_VARIANCE = 0.2F;
  private static final float MAX_INDIVIDUAL_VARIANCE = 0.45F;
  
  private final int[] decodeFinderCounters = new int[4];
  private final int[] dataCharacterCounters = new int[8];
  private final float[] oddRoundingErrors = new float[4];
  private final float[] evenRoundingErrors = new float[4];
  /**
   * Each holds half the data counters, so with eight data counters the odd and even arrays get
   * four entries apiece.
   */
  private final int[] oddCounts = new int[dataCharacterCounters.length / 2];
  private final int[] evenCounts = new int[dataCharacterCounters.length / 2];
  
  protected AbstractRssReader() {
  }
  
  protected final int[] getDecodeFinderCounters() {
    return decodeFinderCounters;
  }
  
  protected final int[] getDataCharacterCounters() {
    return dataCharacterCounters;
  }
  
  protected final float[] getOddRoundingErrors() {
    return oddRoundingErrors;
  }
  
  protected final float[] getEvenRoundingErrors() {
    return evenRoundingErrors;
  }
  
  protected final int[] getOddCounts() {
    return oddCounts;
  }
  
  protected final int[] getEvenCounts() {
    return evenCounts;
  }
  
  /**
   * Decrements the count whose rounding error is the smallest.
   */
  protected static void decrementMinErrorCount(int[] counts, float[] roundingErrors) {
    // Ties keep the earliest index because the comparison is strict. For example, errors {0.3,
    // 0.1, 0.1, 0.4} decrement counts[1]. roundingErrors must be at least as long as counts.
    int min = 0;
    float minError = roundingErrors[0];
    for (int i = 1; i < counts.length; i++) {
      if (roundingErrors[i] < minError) {
        min = i;
        minError = roundingErrors[i];
      }
    }
    counts[min]--;
  }

  /**
   * Increments the count whose rounding error is the largest.
   */
  protected static void incrementMaxErrorCount(int[] counts, float[] roundingErrors) {
    int max = 0;
    float maxError = roundingErrors[0];
    for (int i = 1; i < counts.length; i++) {
      if (roundingErrors[i] > maxError) {
        max = i;
        maxError = roundingErrors[i];
      }
    }
    counts[max]++;
  }
  
  /**
   * The pattern passes when the first two counts' share of the total lies in the fixed band and
   * the largest count is under ten times the smallest. {5,5,1,1} gives 10/12 ≈ 0.833 and 5 < 10,
   * so true. {4,3,1,1} gives 7/9 ≈ 0.778, so false. A zero count makes the limit 0, which fails
   * for non-negative counts.
   */
  protected static boolean isValidPattern(int[] oddPattern) {
    int firstTwoSum = oddPattern[0] + oddPattern[1];
    float ratio = (float) firstTwoSum / (oddPattern[2] + firstTwoSum + oddPattern[3]);
    if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
      int minCounter = Integer.MAX_VALUE;
      int maxCounter = Integer.MIN_VALUE;
      for (int counter : oddPattern) {
        if (counter > maxCounter) {
          maxCounter = counter;
        }
        if (counter < minCounter) {
          minCounter = counter;
        }
      }
      if (maxCounter < minCounter * 10) {
        return true;
      }
    }
    return false;
  }

  /**
   * This returns the first index that passes, not the one with the lowest variance, so table order
   * decides among several matches. It throws NotFoundException when no pattern passes.
   */
  protected static int findBestPattern(int[] counters, int[][] patterns) throws NotFoundException {
    for (int j = 0; j < patterns.length; j++) {
      if (OneDReader.patternMatchVariance(counters, patterns[j], MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
        return j;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }
}
