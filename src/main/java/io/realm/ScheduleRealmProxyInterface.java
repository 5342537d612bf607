/*
 * Declares the accessors of a schedule record: location and department id strings, a start date,
 * and three primitive boolean flags. It also has a single link to a DepartmentRealm and two lists
 * of links, one to EventRealm objects and one to OfficeUserRealm objects.
 */
package io.realm;

import app.calendar.model.DepartmentRealm;
import app.calendar.model.EventRealm;
import app.calendar.model.OfficeUserRealm;
import java.util.Date;

/**
 * Accessors of the ScheduleRealm model that its Realm proxy v5_2 implements.
 */
public interface ScheduleRealmProxyInterface {
    String getLocation();
    void setLocation(String value);
    Date getStartDate();
    void setStartDate(Date value);
    boolean isClosed();
    void setClosed(boolean value);
    boolean isActiveFlag();
    void setActiveFlag(boolean value);
    boolean isArchived();
    void setArchived(boolean value);
    String realmGet$departmentId();
    void realmSet$departmentId(String value);
    /**
     * getManager returns a DepartmentRealm link, not a department id string.
     */
    DepartmentRealm getManager();
    void setManager(DepartmentRealm value);
    RealmList<EventRealm> getStaffList();
    void setStaffList(RealmList<EventRealm> value);
    RealmList<OfficeUserRealm> getTeamList();
    void setTeamList(RealmList<OfficeUserRealm> value);
}
