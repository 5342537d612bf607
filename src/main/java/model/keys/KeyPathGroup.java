/*
 * Holds a copied list of key pairs with a count and a reversed flag. Equality and hashing use the
 * keys and the flag but not the count.
 */
package model.keys;

import java.util.ArrayList;
import java.util.List;

final class KeyPathGroup {
  private final List<TypedKeyPair> keys;
  private final boolean reversed;
  private final int count;

  KeyPathGroup(List<TypedKeyPair> keys, int count, boolean reversed) {
    // Copied so later changes to the caller's list do not reach this group.
    this.keys = new ArrayList<TypedKeyPair>(keys);
    this.count = count;
    this.reversed = reversed;
  }

  List<TypedKeyPair> getKeys() {
    return keys;
  }

  int getCount() {
    return count;
  }

  /**
   * Compares only the key list, ignoring both the reversed flag and the count.
   */
  boolean sameKeys(List<TypedKeyPair> otherKeys) {
    return keys.equals(otherKeys);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof KeyPathGroup)) return false;
    KeyPathGroup other = (KeyPathGroup) o;
    return keys.equals(other.getKeys()) && (reversed == other.reversed);
  }

  @Override
  public int hashCode() {
    return keys.hashCode() ^ Boolean.valueOf(reversed).hashCode();
  }

  @Override
  public String toString() {
    return "{ " + keys + " }";
  }
}
