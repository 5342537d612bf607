package app.text.range;

import com.vladsch.flexmark.util.sequence.m_2;
import com.vladsch.flexmark.util.sequence.o_2;

import java.util.List;

import builders.AppendableBuilder;
import builders.SequenceBuilder;
import chars.Realm;
import offsets.OffsetIndex;
import offsets.OffsetPosition;

public class RangeResolver {
  /**
   * Resolve unresolved positions in the range list to offsets within the lines of the sequence.
   *
   * @param chars     sequence the ranges were collected from
   * @param sequence  mapped sequence for which ranges were collected
   * @param rangeList range list to be resolved
   * @param atStart   position at which line iteration starts
   */
  public static void resolveRanges(com.vladsch.flexmark.util.sequence.c_2 chars, m_2 sequence, List<Range> rangeList, int atStart, boolean failOnUnresolved) {
    // An empty list returns at once without iterating the sequence.
    if (!rangeList.isEmpty()) {
      int remaining = rangeList.size();
      com.vladsch.flexmark.util.sequence.j_2 chars1 = null;
      final AppendableBuilder<?, ?> builder = sequence.getBuilder();
      // Whitespace tests use the builder's base sequence when it is a SequenceBuilder, and chars
      // otherwise.
      if (builder instanceof SequenceBuilder) chars1 = ((SequenceBuilder) builder).getBaseSequence();
      else chars1 = chars.B1();

      // Ranges are handled in start order, the order used by ImmutableRangeList.
      final ImmutableRangeList rangeList1 = ImmutableRangeList.of(chars, rangeList);
      // Sum of the lengths of the lines already visited, added to each position found within a
      // line.
      int offset = 0;
      for (o_2 line : sequence.q0(atStart, 0, sequence.v())) {
        final com.vladsch.flexmark.util.sequence.c_2 sequence1 = line.c();
        List<Range> mappedRanges = rangeList1.subRange(sequence1.A1(), sequence1.V());
        if (!mappedRanges.isEmpty()) {
          for (Range mappedRange : mappedRanges) {
            final OffsetIndex index = OffsetIndex.forSequence(sequence1);
            int anOffset = mappedRange.start();
            if (!mappedRange.isResolved()) {
              // Whitespace after non-whitespace takes the end of the preceding character.
              // Non-whitespace followed by whitespace takes its own start. Any other case takes
              // the end of the position as found.
              if (chars1.m4(anOffset, Realm.WHITESPACE) && !chars1.m4(anOffset - 1, Realm.WHITESPACE)) {
                // a preceding character in the text
                final OffsetPosition charPos = index.findPosition(anOffset - 1, false);
                mappedRange.setResolvedValue(charPos.end + offset);
              } else if (!chars1.m4(anOffset, Realm.WHITESPACE) && chars1.m4(anOffset + 1, Realm.WHITESPACE)) {
                // next character in text, use its line position
                final OffsetPosition charPos = index.findPosition(anOffset, false);
                mappedRange.setResolvedValue(charPos.start + offset);
              } else {
                // just use the line position as is
                final OffsetPosition charPos = index.findPosition(anOffset, true);
                mappedRange.setResolvedValue(charPos.end + offset);
              }
              // The flag only prints a trace of each resolution to standard output.
              if (failOnUnresolved) {
                System.out.println(String.format("Resolved %d to %d, start: %d, in line[%d]: '%s'", anOffset, mappedRange.resolvedValue(), offset, line.b, ((SequenceBuilder) sequence1.getBuilder().append(sequence1)).toDebugString(true)));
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
