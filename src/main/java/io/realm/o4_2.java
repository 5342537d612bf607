package io.realm;

/**
 * Accessors for the persisted fields of a Realm model.
 */
public interface o4_2 {
    void C(String value);

    String i4();

    void n2(String value);

    String realmGet$groupId();

    String realmGet$groupName();

    String realmGet$id();

    void realmSet$groupId(String groupId);

    void realmSet$groupName(String groupName);

    void realmSet$id(String id);

    String w();
}
