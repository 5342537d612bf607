package io.realm;

/**
 * Accessors for the Realm-managed fields userId, macAddr and isUnPair.
 */
public interface r6_2 {
    String realmGet$userId();
    void realmSet$userId(String value);

    String realmGet$macAddr();
    void realmSet$macAddr(String value);

    /**
     * isUnPair is a primitive boolean, so it has no null value.
     */
    boolean realmGet$isUnPair();
    void realmSet$isUnPair(boolean value);
}
