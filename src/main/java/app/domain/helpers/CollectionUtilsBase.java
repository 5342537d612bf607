package app.domain.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The collection helpers that CollectionUtils offers to Java and Kotlin callers (Kotlin's own collection
 * functions, callable as static methods).
 */
public class CollectionUtilsBase {

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return arrayListOf(items);
    }

    /** The first element; throws NoSuchElementException when the list is empty. */
    public static <T> T first(List<T> list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        return list.get(0);
    }

    public static <T> T firstOrNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** A copy of the elements in their order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> out = new ArrayList<>();
        for (T item : items) out.add(item);
        return out;
    }

    public static <T> List<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Sorts the list in place by the elements' natural order. */
    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        Collections.sort(list);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        if (items == null) return false;
        for (T item : items) {
            if (item == null ? element == null : item.equals(element)) return true;
        }
        return false;
    }
}
