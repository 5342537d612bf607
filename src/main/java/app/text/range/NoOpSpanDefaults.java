/*
 * Implements SpanSetDefaults with no members and serves as its DEFAULT instance.
 */
package app.text.range;

public final class NoOpSpanDefaults implements SpanSetDefaults {}
