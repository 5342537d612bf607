/*
 * Declares accessors keyed by departmentId in the realmGet$/realmSet$ style.
 */
package io.realm;

import app.calendar.model.DepartmentRealm;
import app.calendar.model.EventRealm;
import app.calendar.model.OfficeUserRealm;

import java.util.Date;

public interface w5_2 {
    /**
     * The remaining members read and write Date, boolean and String values, a DepartmentRealm
     * reference, and lists of EventRealm and OfficeUserRealm.
     */
    void C4(RealmList<EventRealm> list);
    void H4(RealmList<OfficeUserRealm> list);
    void H7(DepartmentRealm value);
    Date L();
    void O(Date value);
    void P6(boolean value);
    RealmList<OfficeUserRealm> R2();
    void U2(boolean value);
    boolean Ya();
    void b7(String value);
    RealmList<EventRealm> f8();
    void g3(boolean value);
    String n3();
    boolean p2();
    String realmGet$departmentId();
    void realmSet$departmentId(String value);
    DepartmentRealm t8();
    boolean x3();
}
