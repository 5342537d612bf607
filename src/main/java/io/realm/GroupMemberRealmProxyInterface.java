package io.realm;

import app.attachment.RealmUser;

/**
 * Accessors of the GroupMember model that its Realm proxy j4_2 implements.
 */
public interface GroupMemberRealmProxyInterface {
    String realmGet$groupId();
    void realmSet$groupId(String value);
    String g9();
    void N3(String value);
    RealmUser Y6();
    void N2(RealmUser value);
    Integer J0();
    void v0(Integer value);
    Integer e();
    void l(Integer value);
}
