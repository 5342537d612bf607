package io.realm;

/**
 * Accessors of the IndustryType model that its Realm proxy w1_2 implements.
 */
public interface x1_2 {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$name();
    void realmSet$name(String value);
}
