/*
 * Holds tracked offsets in a read-only list sorted by offset and answers which of them fall
 * between two source offsets. The constructor copies and sorts the given offsets, then builds one
 * single-character segment per offset into a segment tree wrapped by an offset tracker. subRange
 * queries that tracker for candidate list indexes and trims them against the exact bounds. Reads
 * go to the sorted copy, every mutating method throws IllegalStateException, and of reuses an
 * existing instance instead of copying it.
 */
package app.text.range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.UnaryOperator;

import com.vladsch.flexmark.util.format.TrackedOffset;
import com.vladsch.flexmark.util.sequence.BasedSequence;
import com.vladsch.flexmark.util.sequence.builder.Seg;
import com.vladsch.flexmark.util.sequence.builder.tree.BasedOffsetTracker;
import com.vladsch.flexmark.util.sequence.builder.tree.OffsetInfo;
import com.vladsch.flexmark.util.sequence.builder.tree.SegmentOffsetTree;

public class ImmutableRangeList implements List<TrackedOffset> {
  /**
   * Shared empty result over BasedSequence.NULL; subRange returns this same instance whenever
   * nothing falls in the requested bounds.
   */
  public static ImmutableRangeList EMPTY = new ImmutableRangeList(BasedSequence.NULL, Collections.emptyList());
  private final BasedSequence chars;
  private final List<TrackedOffset> items;
  /**
   * Built from one segment per entry of items, in the same order, so a segment position found by
   * subRange doubles as an index into items.
   */
  private final BasedOffsetTracker index;

  private ImmutableRangeList(BasedSequence chars, List<TrackedOffset> items) {
    this.chars = chars;
    this.items = new ArrayList<TrackedOffset>(items);
    this.items.sort(Comparator.comparing(TrackedOffset::getOffset));
    final ArrayList<Seg> ranges = new ArrayList<>(items.size());
    final Iterator<TrackedOffset> iterator = this.items.iterator();
    while (iterator.hasNext()) {
      final TrackedOffset range = iterator.next();
      // Each offset becomes the segment [offset, offset + 1); offsets 3 and 7 give the segments
      // [3,4) and [7,8).
      ranges.add(Seg.segOf(range.getOffset(), range.getOffset() + 1));
    }
    index = BasedOffsetTracker.create(chars, SegmentOffsetTree.build(ranges, ""));
  }

  /**
   * This and every other mutating method throws, so nothing in this class reorders items after the
   * index has been built from them.
   */
  @Override public void add(final int index, final TrackedOffset element) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public boolean addAll(final Collection<? extends TrackedOffset> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public boolean add(final TrackedOffset range) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public void clear() {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public boolean contains(final Object o) {
    return items.contains(o);
  }

  @Override public boolean containsAll(final Collection<?> c) {
    return items.containsAll(c);
  }

  /**
   * Equality and hashCode follow the List contract of the sorted copy, so an instance equals any
   * List holding the same offsets in that order.
   */
  @Override public boolean equals(final Object o) {
    return items.equals(o);
  }

  @Override public TrackedOffset get(final int index) {
    return items.get(index);
  }

  /**
   * Narrows to offsets from start through end, both included. A negative start position leaves the
   * first index at 0, while a negative end position returns EMPTY. After endIndex is clamped to
   * the tracker size, at most one entry below start and at most one above end are dropped. For
   * offsets 2, 5 and 9 with bounds 4 to 9, a candidate at offset 2 is dropped by the start check,
   * which leaves 5 and 9.
   */
  public ImmutableRangeList subRange(final int start, final int end) {
    int startIndex = 0;
    int endIndex = 0;
    // When start equals end, this lookup uses the same flag as the end lookup, so both bounds of
    // an empty range resolve alike.
    final OffsetInfo startPos = this.index.getOffsetInfo(start, start == end);
    final OffsetInfo endPos = this.index.getOffsetInfo(end, true);

    if (startPos.pos < 0) {
      if (endPos.pos < 0) {
        return EMPTY;
      }
      endIndex = endPos.pos + 1;
    } else {
      startIndex = startPos.pos;
      if (endPos.pos < 0) {
        return EMPTY;
      }
      endIndex = endPos.pos + 1;
    }

    endIndex = Math.min(this.index.size(), endIndex);

    if (startIndex >= endIndex) {
      return EMPTY;
    }

    // advance start if its offset is before the specified start
    if (this.items.get(startIndex).getOffset() < start) {
      startIndex++;
    }

    // lower end if its last offset is after the specified end
    if (this.items.get(endIndex - 1).getOffset() > end) {
      endIndex--;
    }

    if (startIndex >= endIndex) {
      return EMPTY;
    }

    // The constructor copies this subList view, so the new instance shares no storage with this
    // one.
    return new ImmutableRangeList(this.chars, this.items.subList(startIndex, endIndex));
  }

  @Override public int hashCode() {
    return items.hashCode();
  }

  @Override public int indexOf(final Object o) {
    return items.indexOf(o);
  }

  @Override public boolean isEmpty() {
    return items.isEmpty();
  }

  @Override public Iterator<TrackedOffset> iterator() {
    return items.iterator();
  }

  @Override public TrackedOffset remove(final int index) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public TrackedOffset set(final int index, final TrackedOffset element) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public int lastIndexOf(final Object o) {
    return items.lastIndexOf(o);
  }

  @Override public ListIterator<TrackedOffset> listIterator() {
    return items.listIterator();
  }

  @Override public boolean removeAll(final Collection<?> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public void replaceAll(final UnaryOperator<TrackedOffset> operator) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public boolean retainAll(final Collection<?> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public int size() {
    return items.size();
  }

  @Override public void sort(final Comparator<? super TrackedOffset> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public Spliterator<TrackedOffset> spliterator() {
    return items.spliterator();
  }

  @Override public List<TrackedOffset> subList(final int fromIndex, final int toIndex) {
    return items.subList(fromIndex, toIndex);
  }

  @Override public Object[] toArray() {
    return items.toArray();
  }

  @Override public boolean addAll(final int index, final Collection<? extends TrackedOffset> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public ListIterator<TrackedOffset> listIterator(final int index) {
    return items.listIterator(index);
  }

  @Override public boolean remove(final Object o) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public <T> T[] toArray(final T[] a) {
    return items.toArray(a);
  }

  /**
   * An existing ImmutableRangeList is returned unchanged and chars is ignored; any other list is
   * copied and sorted.
   */
  public static ImmutableRangeList of(BasedSequence chars, List<TrackedOffset> ranges) {
    if (ranges instanceof ImmutableRangeList) {
      return (ImmutableRangeList) ranges;
    } else {
      return new ImmutableRangeList(chars, ranges);
    }
  }
}
