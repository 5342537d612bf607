/*
 * Pairs one realmGet$ with one realmSet$ for each of seven Reception fields, giving a type through
 * which those fields can be read and written.
 */
package io.realm;

import java.util.Date;
import jp.syvemex.app.domain.model.reception.Visitations;

/**
 * Accessors of the Reception model that its Realm proxy
 * jp_syvemex_app_domain_model_reception_ReceptionRealmProxy implements.
 */
public interface jp_syvemex_app_domain_model_reception_ReceptionRealmProxyInterface {
    String realmGet$officeId();
    void realmSet$officeId(String value);
    Date realmGet$check_in_at();
    void realmSet$check_in_at(Date value);
    String realmGet$mr_staff_id();
    void realmSet$mr_staff_id(String value);
    RealmList<Visitations> realmGet$visitations();
    void realmSet$visitations(RealmList<Visitations> value);
    String realmGet$id();
    void realmSet$id(String value);
    /**
     * temperature is a primitive float, so unlike the String, Date and list accessors it can never
     * return null.
     */
    float realmGet$temperature();
    void realmSet$temperature(float value);
    String realmGet$tempType();
    void realmSet$tempType(String value);
}
