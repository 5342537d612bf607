/*
 * Declares Realm proxy accessors reading and writing two String fields, id and name.
 */
package io.realm;

public interface o6_2 {
   public String realmGet$id();
   public String realmGet$name();
   public void realmSet$id(String value);
   public void realmSet$name(String value);
}
