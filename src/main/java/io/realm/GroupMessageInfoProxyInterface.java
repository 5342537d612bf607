/*
 * Lists the getter and setter pairs that Realm's generated proxy for the group item model
 * implements, one pair per stored field of a group item.
 */
package io.realm;

import app.comment.GroupSummary;

/**
 * Accessors of the GroupItem model that its Realm proxy GroupMessageInfoProxy implements.
 */
public interface GroupMessageInfoProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String getAuthorName();
    void setAuthorName(String value);
    String getTitle();
    void setTitle(String value);
    Integer getInteractionNumber();
    void setInteractionNumber(Integer value);
    String getContent();
    void setContent(String value);
    String getImageFilePath();
    void setImageFilePath(String value);
    Long getSentAt();
    void setSentAt(Long value);
    String getNotificationId();
    void setNotificationId(String value);
    String getEventId();
    void setEventId(String value);
    /**
     * GroupSummary is stored as a link to an object of another Realm model.
     */
    GroupSummary getGroupInfo();
    void setGroupInfo(GroupSummary value);
    /**
     * Primitive booleans: read status and anonymity cannot be null.
     */
    boolean getReadStatus();
    void setReadStatus(boolean value);
    boolean getAnonymousCreator();
    void setAnonymousCreator(boolean value);
}
