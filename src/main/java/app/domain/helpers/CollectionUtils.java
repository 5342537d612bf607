/*
 * Declares no members of its own; it only extends CollectionUtilsBase and is final.
 */
package app.domain.helpers;

public final class CollectionUtils extends CollectionUtilsBase {
}
