/*
 * Declares no methods; DEFAULT is a NoOpSpanDefaults instance shared as a constant.
 */
package app.text.range;

public interface SpanSetDefaults {
    SpanSetDefaults DEFAULT = new NoOpSpanDefaults();
}
