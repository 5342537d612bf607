package io.realm;

import app.attachment.RealmUser;

/**
 * Accessors of the ProfileEntity model that its Realm proxy j5_2 implements.
 */
public interface k5_2 {
    String realmGet$id();
    void realmSet$id(String value);
    RealmUser L2();
    void Ua(RealmUser value);
    boolean c8();
    void K8(boolean value);
    Boolean G6();
    void M2(Boolean value);
    String y5();
    void Za(String value);
    String Va();
    void t6(String value);
}
