package app.domain.helpers;

import java.util.Arrays;
import java.util.HashSet;

/** The set helpers that SetUtils offers (Kotlin's toHashSet, callable as a static method). */
public class SetUtilsBase {

    public static <T> HashSet<T> toHashSet(T[] items) {
        return new HashSet<>(Arrays.asList(items));
    }
}
