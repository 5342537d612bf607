package app.text.range;

/**
 * The test behind this package's CharPredicate: a whitespace character, as RangeResolver tests it.
 */
final class AppContext {
    private AppContext() {
    }

    static boolean matches(int value) {
        return com.vladsch.flexmark.util.misc.CharPredicate.WHITESPACE.test(value);
    }
}
