/*
 * Declares paired getters and setters for a latest-comment record's id, article, contributor
 * details, text and medical-staff flag. Only the id uses the realmGet$/realmSet$ form; the others
 * use plain get and set names.
 */
package io.realm;


/**
 * Accessors of the RlmLatestComment model that its Realm proxy LatestCommentRealmProxy implements.
 */
public interface LatestCommentRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String getArticleId();
    void setArticleId(String value);
    String getContributorId();
    void setContributorId(String value);
    String getContributorOfficeId();
    void setContributorOfficeId(String value);
    String getContributorName();
    void setContributorName(String value);
    /**
     * Contributor status is a boxed Integer, so unlike the primitive boolean flag below it can
     * hold null.
     */
    Integer getContributorStatus();
    void setContributorStatus(Integer value);
    String getContributorImageUrl();
    void setContributorImageUrl(String value);
    String getText();
    void setText(String value);
    boolean getSendToMedicalStaff();
    void setSendToMedicalStaff(boolean value);
}
