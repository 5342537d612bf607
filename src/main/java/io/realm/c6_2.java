package io.realm;

/**
 * Accessors of the RoomSummary model that its Realm proxy b6_2 implements.
 */
public interface c6_2 {
    String realmGet$id();
    void realmSet$id(String value);
    int realmGetUnseenCount();
    void realmSetUnseenCount(int value);
}
