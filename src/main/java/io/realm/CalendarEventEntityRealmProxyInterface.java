/*
 * Lists the getter and setter pairs that Realm's generated proxy for the calendar event model
 * implements, so reads and writes of each stored field go through the managed object rather than
 * plain fields.
 */
package io.realm;

import app.attachment.RealmUser;
import java.util.Date;

/**
 * Accessors of the CalendarEventEntity model that its Realm proxy n3_2 implements.
 */
public interface CalendarEventEntityRealmProxyInterface {
    String getIdKey();
    void setIdKey(String value);
    String realmGet$id();
    void realmSet$id(String value);
    String getCalendarId2();
    void setCalendarId2(String value);
    String getTitle4();
    void setTitle5(String value);
    Date getStart2();
    void setStart2(Date value);
    Date getEnd2();
    void setEnd2(Date value);
    /**
     * Boxed Boolean and Integer, here and below, let the stored value be null.
     */
    Boolean getAllDay2();
    void setAllDay2(Boolean value);
    String getRepeatRule();
    void setRepeatRule(String value);
    Integer getColor2();
    void setColor2(Integer value);
    Integer getCalendarType2();
    void setCalendarType2(Integer value);
    /**
     * RealmUser values are stored as links to objects of another Realm model.
     */
    RealmUser getUser2();
    void setUser2(RealmUser value);
    RealmUser getMr();
    void setMr(RealmUser value);
    String getPlace2();
    void setPlace2(String value);
    String getMeetingId2();
    void setMeetingId2(String value);
    String getOwner2();
    void setOwner2(String value);
    Integer getShareStatus();
    void setShareStatus(Integer value);
    Long getKey();
    void setKey(Long value);
    String getFrameType2();
    void setFrameType2(String value);
    String getFrameMeetingType2();
    void setFrameMeetingType2(String value);
}
