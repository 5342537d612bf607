/*
 * Lists the getter and setter pairs that Realm's generated proxy for the group user record model
 * implements, one pair per stored field: authority and contributor details, last article, unseen
 * state and counts, approved members, offices, and pin and send flags.
 */
package io.realm;

import app.comment.UnseenCache;
import app.comment.UnseenToCache;

/**
 * Accessors of the GroupUserRecord model that its Realm proxy GroupUserEntityRealmProxy
 * implements.
 */
public interface GroupUserEntityRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    /**
     * Boxed Integer and Long fields, as here, may hold null.
     */
    Integer getAuthority2();
    void setAuthority2(Integer authority2);
    String getContributorId2();
    void setContributorId2(String contributorId2);
    String getContributorOfficeId2();
    void setContributorOfficeId2(String contributorOfficeId2);
    String getContributorName2();
    void setContributorName2(String contributorName2);
    Integer getContributorStatus2();
    void setContributorStatus2(Integer contributorStatus2);
    /**
     * Primitive boolean and int fields, as here, cannot hold null.
     */
    boolean isDeptGroup2();
    void setDeptGroup2(boolean isDeptGroup2);
    boolean isNew2();
    void setNew2(boolean isNew2);
    String getLastArticle2();
    void setLastArticle2(String lastArticle2);
    Long getLastArticlePosted2();
    void setLastArticlePosted2(Long lastArticlePosted2);
    String getTitle5();
    void setTitle6(String title5);
    Integer getType3();
    void setType3(Integer type3);
    Long getTimestamp3();
    void setTimestamp2(Long timestamp2);
    /**
     * The unseen caches are links to objects of other Realm models.
     */
    UnseenToCache getUnseenTo2();
    void setUnseenTo(UnseenToCache unseenTo);
    UnseenCache getUnseen2();
    void setUnseen2(UnseenCache unseen2);
    int getUnseenToCount2();
    void setUnseenToCount2(int unseenToCount2);
    int getUnseenCount2();
    void setUnseenCount2(int unseenCount2);
    /**
     * A RealmList of String stores plain values, not links to objects.
     */
    RealmList<String> getApprovedMembers();
    void setApprovedMembers(RealmList<String> approvedMembers);
    String getMedicalOfficeName2();
    void setMedicalOfficeName2(String medicalOfficeName2);
    String getPharmacyOfficeId2();
    void setPharmacyOfficeId2(String pharmacyOfficeId2);
    String getPharmacyOfficeName2();
    void setPharmacyOfficeName2(String pharmacyOfficeName2);
    boolean isPinned2();
    void setPinned2(boolean isPinned2);
    boolean isSendToMedicalStaff2();
    void setSendToMedicalStaff2(boolean sendToMedicalStaff2);
}
