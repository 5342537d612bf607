package io.realm;

import jp.syvemex.app.domain.model.reception.Group;

/**
 * Accessors of the IndustryProfile model that its Realm proxy a2_2 implements.
 */
public interface b2_2 {
    RealmList<Group> realmGet$groups();
    void realmSet$groups(RealmList<Group> value);
    String realmGet$industryType();
    void realmSet$industryType(String value);
    boolean realmGet$doctorFlag();
    void realmSet$doctorFlag(boolean value);
    String realmGet$id();
    void realmSet$id(String value);
}
