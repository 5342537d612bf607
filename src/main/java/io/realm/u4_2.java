package io.realm;

import app.comment.RealmChoices;

/**
 * Accessors of the QuestionItem model that its Realm proxy t4_2 implements.
 */
public interface u4_2 {
    RealmList<RealmChoices> getChoices2();
    boolean getSingleChoiceFlag();
    void setChoices2(RealmList<RealmChoices> choices);
    String realmGet$id();
    String getContents();
    void realmSet$id(String value);
    void setContents(String value);
    void setSingleChoiceFlag(boolean value);
}
