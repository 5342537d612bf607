/*
 * Declares the accessors of a Realm model. Most values are boxed Boolean, Integer, Long or String
 * and so may be null. The model also has a primitive locked flag, a tag list of strings, and an
 * office id in the realmGet$/realmSet$ form. Getters and setters appear in no fixed order, so look
 * a field up by name.
 */
package io.realm;

/**
 * Accessors of the MessageRecord model that its Realm proxy RlmMessageEntityProxy implements.
 */
public interface OfficeRealmInterface {
    Boolean getEnabled();
    Boolean getActive();
    void setVerified(java.lang.Boolean verified);
    void setRemark(java.lang.String remark);
    void setCreatedTime(java.lang.Long createdTime);
    void setCode(java.lang.String code);
    void setDeleted(java.lang.Boolean deleted);
    Integer getSortOrder();
    java.lang.String getTitle();
    String getSubtitle();
    String getNote();
    void setNote(String newValue);
    RealmList<String> getTagList();
    /**
     * isLocked and setLocked use primitive boolean, so the locked flag cannot be null, unlike the
     * boxed flags declared above.
     */
    boolean isLocked();
    java.lang.String getCategory();
    void setLocked(boolean locked);
    void setTagList(RealmList<String> values);
    Boolean getPriority();
    void setPriority(java.lang.Integer priority);
    void setSortOrder(java.lang.Integer sortOrder);
    void setCategory(java.lang.String category);
    java.lang.String getCode();
    Long getCreatedTime();
    java.lang.Long getUpdatedTime();
    java.lang.String getRemark();
    void setActive(java.lang.Boolean active);
    java.lang.String getOwner();
    String getLabel();
    /**
     * officeId is the only field reached through the realmGet$/realmSet$ form; every other field
     * uses plain names.
     */
    String realmGet$officeId();
    void realmSet$officeId(String officeId);
    java.lang.Integer getRank();
    void setOwner(java.lang.String owner);
    void setLabel(java.lang.String label);
    void setTitle(java.lang.String title);
    void setSubtitle(String subtitle);
    void setUpdatedTime(java.lang.Long updatedTime);
}
