/*
 * Declares five get-and-set pairs: String groupId and groupTitle, nullable Integer groupCount and
 * groupType, and a RealmUser groupDetail.
 */
package io.realm;

import app.attachment.RealmUser;

public interface k4_2 {
    String realmGet$groupId();
    Integer getGroupCount();
    Integer getGroupType();
    void setGroupType(Integer value);
    RealmUser getGroupDetail();
    void setGroupTitle(String value);
    void realmSet$groupId(String value);
    void setGroupCount(Integer value);
    void setGroupDetail(RealmUser value);
    String getGroupTitle();
}
