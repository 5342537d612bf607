package app.text.range;

import com.vladsch.flexmark.util.format.TrackedOffset;
import com.vladsch.flexmark.util.misc.CharPredicate;
import com.vladsch.flexmark.util.sequence.BasedSequence;
import com.vladsch.flexmark.util.sequence.LineAppendable;
import com.vladsch.flexmark.util.sequence.LineInfo;

import java.util.List;

import com.vladsch.flexmark.util.sequence.builder.ISequenceBuilder;
import com.vladsch.flexmark.util.sequence.builder.SequenceBuilder;
import com.vladsch.flexmark.util.sequence.builder.tree.BasedOffsetTracker;
import com.vladsch.flexmark.util.sequence.builder.tree.OffsetInfo;

public class RangeResolver {
  /**
   * Resolve unresolved positions in the range list to offsets within the lines of the sequence.
   *
   * @param chars     sequence the ranges were collected from
   * @param sequence  mapped sequence for which ranges were collected
   * @param rangeList range list to be resolved
   * @param atStart   position at which line iteration starts
   */
  public static void resolveRanges(BasedSequence chars, LineAppendable sequence, List<TrackedOffset> rangeList, int atStart, boolean failOnUnresolved) {
    // An empty list returns at once without iterating the sequence.
    if (!rangeList.isEmpty()) {
      int remaining = rangeList.size();
      BasedSequence chars1 = null;
      final ISequenceBuilder<?, ?> builder = sequence.getBuilder();
      // Whitespace tests use the builder's base sequence when it is a SequenceBuilder, and chars
      // otherwise.
      if (builder instanceof SequenceBuilder) chars1 = ((SequenceBuilder) builder).getBaseSequence();
      else chars1 = chars.getBaseSequence();

      // Ranges are handled in start order, the order used by ImmutableRangeList.
      final ImmutableRangeList rangeList1 = ImmutableRangeList.of(chars, rangeList);
      // Sum of the lengths of the lines already visited, added to each position found within a
      // line.
      int offset = 0;
      for (LineInfo line : sequence.getLinesInfo(atStart, 0, sequence.getLineCount())) {
        final BasedSequence sequence1 = line.getLine();
        List<TrackedOffset> mappedRanges = rangeList1.subRange(sequence1.getStartOffset(), sequence1.getEndOffset());
        if (!mappedRanges.isEmpty()) {
          for (TrackedOffset mappedRange : mappedRanges) {
            final BasedOffsetTracker index = BasedOffsetTracker.create(sequence1);
            int anOffset = mappedRange.getOffset();
            if (!mappedRange.isResolved()) {
              // Whitespace after non-whitespace takes the end of the preceding character.
              // Non-whitespace followed by whitespace takes its own start. Any other case takes
              // the end of the position as found.
              if (chars1.isCharAt(anOffset, CharPredicate.WHITESPACE) && !chars1.isCharAt(anOffset - 1, CharPredicate.WHITESPACE)) {
                // a preceding character in the text
                final OffsetInfo charPos = index.getOffsetInfo(anOffset - 1, false);
                mappedRange.setIndex(charPos.endIndex + offset);
              } else if (!chars1.isCharAt(anOffset, CharPredicate.WHITESPACE) && chars1.isCharAt(anOffset + 1, CharPredicate.WHITESPACE)) {
                // next character in text, use its line position
                final OffsetInfo charPos = index.getOffsetInfo(anOffset, false);
                mappedRange.setIndex(charPos.startIndex + offset);
              } else {
                // just use the line position as is
                final OffsetInfo charPos = index.getOffsetInfo(anOffset, true);
                mappedRange.setIndex(charPos.endIndex + offset);
              }
              // The flag only prints a trace of each resolution to standard output.
              if (failOnUnresolved) {
                System.out.println(String.format("Resolved %d to %d, start: %d, in line[%d]: '%s'", anOffset, mappedRange.getIndex(), offset, line.index, ((SequenceBuilder) sequence1.getBuilder().append(sequence1)).toStringWithRanges(true)));
              }
              // Only ranges resolved here count down, so an early stop needs every range to start
              // unresolved.
              remaining--;
            }
          }
          // Once every range is resolved, the lines that remain are not visited.
          if (remaining <= 0) {
            break;
          }
        }
        // Advance by this line's length so positions in the next line continue from here.
        offset += sequence1.length();
      }
    }
  }
}
