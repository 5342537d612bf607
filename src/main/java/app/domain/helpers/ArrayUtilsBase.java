package app.domain.helpers;

/** The array helpers that ArrayUtils offers (Kotlin's Array.contains, callable as a static method). */
public class ArrayUtilsBase {

    public static <T> boolean contains(T[] items, T element) {
        for (T item : items) {
            if (item == null ? element == null : item.equals(element)) return true;
        }
        return false;
    }
}
