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

import builders.Span;
import offsets.OffsetIndex;
import offsets.OffsetPosition;
import offsets.OffsetTree;

/**
 * Ranges are kept sorted by start, with an offset index over their starts so a window of offsets
 * can be located. Mutators throw IllegalStateException. The list is copied, but the Range objects
 * are shared with the caller.
 */
public class ImmutableRangeList implements List<Range> {
  /**
   * subRange returns this instance for every empty result.
   */
  public static ImmutableRangeList EMPTY = new ImmutableRangeList(com.vladsch.flexmark.util.sequence.c_2.w, Collections.emptyList());
  private final com.vladsch.flexmark.util.sequence.c_2 chars;
  private final List<Range> items;
  private final OffsetIndex index;

  private ImmutableRangeList(com.vladsch.flexmark.util.sequence.c_2 chars, List<Range> items) {
    this.chars = chars;
    // The list is copied before sorting so the caller's list keeps its own order.
    this.items = new ArrayList<Range>(items);
    // List.sort is stable, so ranges with equal starts keep their input order.
    this.items.sort(Comparator.comparing(Range::start));
    final ArrayList<Span> ranges = new ArrayList<>(items.size());
    final Iterator<Range> iterator = this.items.iterator();
    while (iterator.hasNext()) {
      final Range range = iterator.next();
      // Each range becomes a one-character span, e.g. start 7 gives 7..8, so the index sees only
      // start offsets.
      ranges.add(Span.of(range.start(), range.start() + 1));
    }
    index = OffsetIndex.create(chars, OffsetTree.build(ranges, ""));
  }

  @Override public void add(final int index, final Range element) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public boolean addAll(final Collection<? extends Range> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public boolean add(final Range range) {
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

  @Override public boolean equals(final Object o) {
    // Equality and hashCode come from the items, so this equals any List holding the same ranges
    // in the same order.
    return items.equals(o);
  }

  @Override public Range get(final int index) {
    return items.get(index);
  }

  /**
   * Returns the ranges whose start falls within start..end, or EMPTY when there are none. The
   * trims below drop at most one range at each end.
   */
  public ImmutableRangeList subRange(final int start, final int end) {
    int startIndex = 0;
    int endIndex = 0;
    // For an empty window, start is looked up the same way as end.
    final OffsetPosition startPos = this.index.findPosition(start, start == end);
    final OffsetPosition endPos = this.index.findPosition(end, true);

    // A negative index counts as no position. A missing start falls back to the first item, and a
    // missing end gives EMPTY.
    if (startPos.index < 0) {
      if (endPos.index < 0) {
        return EMPTY;
      }
      endIndex = endPos.index + 1;
    } else {
      startIndex = startPos.index;
      if (endPos.index < 0) {
        return EMPTY;
      }
      endIndex = endPos.index + 1;
    }

    // Clamped so endIndex never exceeds the number of indexed spans, which equals items.size().
    endIndex = Math.min(this.index.size(), endIndex);

    if (startIndex >= endIndex) {
      return EMPTY;
    }

    // advance start if its offset is before the specified start
    if (this.items.get(startIndex).start() < start) {
      startIndex++;
    }

    // lower end if its last offset is after the specified end
    if (this.items.get(endIndex - 1).start() > end) {
      endIndex--;
    }

    if (startIndex >= endIndex) {
      return EMPTY;
    }

    // The constructor copies this subList view and builds a new index over the same chars.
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

  @Override public Iterator<Range> iterator() {
    return items.iterator();
  }

  @Override public Range remove(final int index) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public Range set(final int index, final Range element) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public int lastIndexOf(final Object o) {
    return items.lastIndexOf(o);
  }

  @Override public ListIterator<Range> listIterator() {
    return items.listIterator();
  }

  @Override public boolean removeAll(final Collection<?> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public void replaceAll(final UnaryOperator<Range> operator) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public boolean retainAll(final Collection<?> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public int size() {
    return items.size();
  }

  @Override public void sort(final Comparator<? super Range> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public Spliterator<Range> spliterator() {
    return items.spliterator();
  }

  @Override public List<Range> subList(final int fromIndex, final int toIndex) {
    return items.subList(fromIndex, toIndex);
  }

  @Override public Object[] toArray() {
    return items.toArray();
  }

  @Override public boolean addAll(final int index, final Collection<? extends Range> c) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public ListIterator<Range> listIterator(final int index) {
    return items.listIterator(index);
  }

  @Override public boolean remove(final Object o) {
    throw new IllegalStateException("Not supported. Immutable list.");
  }

  @Override public <T> T[] toArray(final T[] a) {
    return items.toArray(a);
  }

  /**
   * An existing ImmutableRangeList is returned as is, keeping its own chars and ignoring the chars
   * passed in. Any other list is copied and sorted.
   */
  public static ImmutableRangeList of(com.vladsch.flexmark.util.sequence.c_2 chars, List<Range> ranges) {
    if (ranges instanceof ImmutableRangeList) {
      return (ImmutableRangeList) ranges;
    } else {
      return new ImmutableRangeList(chars, ranges);
    }
  }
}
