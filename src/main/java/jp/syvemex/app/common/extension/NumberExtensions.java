/*
 * Declares an empty final class with no fields or methods.
 */
package jp.syvemex.app.common.extension;

public final class NumberExtensions {
}
