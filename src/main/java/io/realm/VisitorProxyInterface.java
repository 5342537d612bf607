/*
 * Accessor contract for a Realm proxy of a visitor: get/set pairs for two ids, a float temperature
 * with its type, a check-in Date, a staff id and a list of visitations.
 */
package io.realm;

import java.util.Date;

import jp.syvemex.app.domain.model.reception.Visitations;

public interface VisitorProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$officeId();
    public void realmSet$officeId(String value);
    public float realmGet$temperature();
    public void realmSet$temperature(float value);
    public String realmGet$tempType();
    public void realmSet$tempType(String value);
    public Date realmGet$check_in_at();
    public void realmSet$check_in_at(Date value);
    public String realmGet$mr_staff_id();
    public void realmSet$mr_staff_id(String value);
    /**
     * Visitations here comes from the domain model package rather than io.realm.
     */
    public RealmList<Visitations> realmGet$visitations();
    public void realmSet$visitations(RealmList<Visitations> value);
}
