package io.realm;

/**
 * Accessors of the MacAddress model that its Realm proxy s1_2 implements.
 */
public interface t1_2 {
    String realmGet$macAddr();
    void realmSet$macAddr(String value);
}
