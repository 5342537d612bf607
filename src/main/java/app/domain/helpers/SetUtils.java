/*
 * Declares no members of its own; it only extends SetUtilsBase and is final.
 */
package app.domain.helpers;

public final class SetUtils extends SetUtilsBase {
}
