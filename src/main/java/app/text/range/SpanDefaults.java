/*
 * Declares no methods; DEFAULT is an anonymous empty implementation shared as a constant.
 */
package app.text.range;

public interface SpanDefaults {
    SpanDefaults DEFAULT = new SpanDefaults() {
    };
}
