package barcode.rss;

public final class RssCombinatorics {
  
  private static int binomialCoefficient(int aN, int r) {
    /**
     * <pre>
     *  
     *  Calculate the binomial coefficient (n over r) = n!/r!(n-r)!
     *  
     * @param aN    number of things to choose from
     * @param r     number of things to choose
     * @return      (n over r) = n!/r!(n-r)!
     *  
     * </pre>
     */
    int minDenom = aN - r;
    int maxDenom = r;
    if (minDenom > maxDenom) {
      minDenom = r;
      maxDenom = aN - r;
    }
    // Divides while multiplying to keep calc small. Each division is exact because a product of j
    // consecutive integers is divisible by j!. E.g. (5 over 2): 5/1 = 5, then 5*4/2 = 10. Results
    // beyond int range overflow silently.
    int calc = 1;
    int j = 1;
    for (int i = aN; i > maxDenom; i--) {
      calc *= i;
      if (j <= minDenom) {
        calc /= j;
        j++;
      }
    }
    for (; j <= minDenom; j++) {
      calc /= j;
    }
    return calc;
  }
  
  /**
   * Ranks the sequence by counting, at each position, the sequences with the same prefix and a
   * narrower element there, less those with an element wider than n.
   */
  public static int countSequences(int[] widths, int n, boolean startEven) {
    /**
     * <pre>
     * 
     *    Calculate the value of a sequence of element widths among all
     *     sequences with the same total width.
     *     
     * @param widths         element widths
     * @param n              largest allowed element width
     * @param startEven      whether sequences without a narrow element are left out
     * @return               value of the given sequence
     * 
     * </pre>
     */
    int maxWidths = 0;
    int k = widths.length;
    int row = 0;
    int subRow = 0;
    for (int A : widths) {
      maxWidths += A;
    }
    // The last element is not enumerated: its width is whatever remains of the total.
    for (int i = 0; i < k - 1; i++) {
      int p = 1 << i;
      row |= p;
      int j;
      for (j = 1; j < widths[i]; j++) {
        int combNum = maxWidths - j;
        int subPos = k - i;
        int remPos = subPos - 2;
        int comb = binomialCoefficient(combNum - 1, remPos);
        // row is non-zero on the first width tried at each position. It also stays non-zero once
        // any earlier element had width 1, since that bit is never cleared. Only otherwise does
        // the startEven correction apply.
        if (startEven && row == 0 && combNum - (subPos - 1) >= subPos - 1) {
          comb -= binomialCoefficient(combNum - subPos, remPos);
        }
        if (subPos - 1 > 1) {
          int tempSum = 0;
          for (int i2 = combNum - remPos; i2 > n; i2--) {
            tempSum += binomialCoefficient(combNum - i2 - 1, subPos - 3);
          }
          comb -= tempSum * (k - 1 - i);
        } else if (combNum > n) {
          comb--;
        }
        subRow += comb;
        row &= ~p;
      }
      // For widths of at least 1, j ends equal to widths[i], so the remaining total shrinks by
      // this element's width.
      maxWidths -= j;
    }
    return subRow;
  }
  
}
