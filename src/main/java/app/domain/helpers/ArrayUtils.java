/*
 * Declares no members of its own; it only extends ArrayUtilsBase and is final.
 */
package app.domain.helpers;

public final class ArrayUtils extends ArrayUtilsBase {
}
