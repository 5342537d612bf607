/*
 * Accessors of the ChatMessage fields. Each getter has a matching setter, though not always next
 * to it, as with getText and setText.
 */
package io.realm;

import app.comment.RealmFile;

/**
 * Accessors of the ChatMessage model that its Realm proxy h4_2 implements.
 */
public interface i4_2 {
    void setArticleId(String str);
    boolean getSendToMedicalStaff();
    void setSendToMedicalStaff(boolean value);
    RealmList<String> getToUserIds();
    /**
     * Boxed Long, so it can return null, whereas getSendToMedicalStaff returns a primitive.
     */
    Long getTryPostTime();
    void setContributorOfficeId(String str);
    void setAttachedFiles(RealmList<RealmFile> realmList);
    String getContributorOfficeId();
    /**
     * List of RealmFile, whose proxy is f4_2.
     */
    RealmList<RealmFile> getAttachedFiles();
    String getText();
    void setToUserIds(RealmList<String> realmList);
    String realmGet$groupId();
    String realmGet$id();
    void realmSet$groupId(String str);
    void realmSet$id(String str);
    void setTryPostTime(Long value);
    void setText(String str);
    String getArticleId();
}
