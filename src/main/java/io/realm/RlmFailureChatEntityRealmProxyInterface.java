/*
 * Declares the accessors of a chat message record: ids, text, room and parent message references,
 * a stamp, a message type, an attached file, a creation time and a medical-staff flag. The id,
 * office id and user id use the realmGet$/realmSet$ form.
 */
package io.realm;

import app.comment.RealmFile;

/**
 * Accessors of the RoomOwner model that its Realm proxy RlmFailureChatEntityRealmProxy implements.
 */
public interface RlmFailureChatEntityRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String getIdRequest();
    String getText();
    String getRoomId();
    void setText(String value);
    void setRoomId(String value);
    String getParentMessageId();
    void setParentMessageId(String value);
    void setIdRequest(String value);
    String realmGet$officeId();
    void realmSet$officeId(String value);
    String getStampId();
    String realmGet$userId();
    void realmSet$userId(String value);
    void setStampId(String value);
    int getTypeMessage();
    void setTypeMessage(int value);
    /**
     * attachedFile is a link to a RealmFile object rather than a plain value.
     */
    RealmFile getAttachedFile();
    void setAttachedFile(RealmFile value);
    long getCreated();
    void setCreated(long value);
    boolean getSendToMedicalStaff();
    void setSendToMedicalStaff(boolean value);
}
