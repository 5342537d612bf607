/*
 * Declares the accessors of an article record. Its fields are boxed strings, numbers, times and
 * flags that may be null, primitive int and boolean fields that cannot be null, and three lists of
 * strings. The id and group id use the realmGet$/realmSet$ form. Getters and setters are
 * interleaved rather than paired.
 */
package io.realm;

/**
 * Accessors of the RealmArticle model that its Realm proxy z3_2 implements.
 */
public interface RealmArticleRealmProxyInterface {
    java.lang.String getTitle();
    void setEnabled(java.lang.Boolean value);
    java.lang.Long getStartTime();
    java.lang.String getSubtitle();
    java.lang.Boolean getEnabled();
    void setLevel(java.lang.Integer value);
    /**
     * id and groupId are the only fields in the realmGet$/realmSet$ form; all the others use plain
     * get, is and set names.
     */
    java.lang.String realmGet$id();
    void realmSet$id(java.lang.String value);
    void setSelected(java.lang.Boolean value);
    /**
     * aliases, items and labels are RealmList<String>, lists of primitive strings rather than
     * links to other objects.
     */
    RealmList<java.lang.String> getAliases();
    void setRank(java.lang.Integer value);
    void setItems(RealmList<java.lang.String> value);
    java.lang.String getNote();
    java.lang.Boolean getVisible();
    void setStartTime(java.lang.Long value);
    /**
     * index and count are primitive int, so they cannot be null, unlike the boxed Integer rank,
     * level and priority.
     */
    void setIndex(int value);
    void setCount(int value);
    java.lang.Integer getPriority();
    void setDuration(java.lang.Long value);
    java.lang.Boolean getActive();
    void setVisible(java.lang.Boolean value);
    RealmList<java.lang.String> getItems();
    void setTitle(java.lang.String value);
    java.lang.Long getEndTime();
    /**
     * ready and closed are primitive boolean, while enabled, selected, visible and active are
     * boxed Boolean and may be null.
     */
    boolean isReady();
    int getIndex();
    int getCount();
    void setSubtitle(java.lang.String value);
    void setReady(boolean value);
    void setLabel(java.lang.String value);
    void setCode(java.lang.String value);
    java.lang.String getCode();
    java.lang.String getLabel();
    void setPriority(java.lang.Integer value);
    java.lang.Long getDuration();
    void setEndTime(java.lang.Long value);
    void setDescription(java.lang.String value);
    void setNote(java.lang.String value);
    RealmList<java.lang.String> getLabels();
    java.lang.String realmGet$groupId();
    void realmSet$groupId(java.lang.String value);
    java.lang.Integer getLevel();
    void setClosed(boolean value);
    java.lang.String getDescription();
    void setLabels(RealmList<java.lang.String> value);
    java.lang.Integer getRank();
    void setAliases(RealmList<java.lang.String> value);
    java.lang.Boolean getSelected();
    boolean isClosed();
    void setActive(java.lang.Boolean value);
}
