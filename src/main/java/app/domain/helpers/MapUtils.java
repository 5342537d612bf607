/*
 * Declares no members of its own; it only extends MapUtilsBase and is final.
 */
package app.domain.helpers;

public final class MapUtils extends MapUtilsBase {
}
