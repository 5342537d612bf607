/*
 * Declares the accessors of a survey record: primitive boolean flags, boxed count, rank and time
 * values, a name and description, and two lists of linked objects. The id and the primitive int
 * version use the realmGet$/realmSet$ form.
 */
package io.realm;

import app.comment.QuestionItem;
import app.comment.RealmChoices;

/**
 * Accessors of the SurveyCache model that its Realm proxy SurveyEntityRealmProxy implements.
 */
public interface SurveyEntityInterface {
    boolean isFlagged();
    /**
     * childItems and linkedItems are lists of links to QuestionItem and RealmChoices objects, not
     * lists of plain values.
     */
    RealmList<QuestionItem> getChildItems();
    RealmList<RealmChoices> getLinkedItems();
    void setRank(Integer value);
    boolean isHidden();
    void setName(String value);
    Integer getCount();
    boolean isEnabled();
    boolean isActive();
    String getDescription();
    void setLinkedItems(RealmList<RealmChoices> value);
    boolean isVerified();
    void setHidden(boolean value);
    void setUpdatedTime(Long value);
    void setFlagged(boolean value);
    void setEnabled(boolean value);
    String realmGet$id();
    int realmGet$version();
    void realmSet$id(String value);
    void realmSet$version(int value);
    Long getCreatedTime();
    void setSingleChoice(boolean value);
    void setChildItems(RealmList<QuestionItem> value);
    void setVerified(boolean value);
}
