/*
 * Declares the accessors of a meeting feedback record: scalar fields reached through plain get, is
 * and set names, plus an aliases list of strings.
 */
package io.realm;

/**
 * Accessors of the MeetingFeedback model that its Realm proxy n5_2 implements.
 */
public interface MeetingFeedbackRealmProxyInterface {
    void setPriority(int priority);
    void setVisible(boolean visible);
    String getMeetingMemo();
    boolean isEnabled();
    int getPriority();
    void setTitle(String title);
    void setDescription(String description);
    void setEnabled(boolean enabled);
    void setSummary(String summary);
    void setNote(String note);
    String getNote();
    boolean isVisible();
    String getSummary();
    RealmList<String> getAliases();
    void setAliases(RealmList<String> aliases);
}
