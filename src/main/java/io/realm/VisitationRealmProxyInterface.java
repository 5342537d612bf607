/*
 * Declares realmGet$/realmSet$ accessor pairs for a visit record: string user, office and id
 * fields, a RealmList of Visitations, a check_out_at Date and a checkoutQRError string.
 */
package io.realm;

import java.util.Date;

import jp.syvemex.app.domain.model.reception.Visitations;

public interface VisitationRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$officeId();
    public void realmSet$officeId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Visitations> realmGet$visitations();
    public void realmSet$visitations(RealmList<Visitations> value);
    public Date realmGet$check_out_at();
    public void realmSet$check_out_at(Date value);
    public String realmGet$checkoutQRError();
    public void realmSet$checkoutQRError(String value);
}
