/*
 * Declares six get-and-set pairs for an int id, page order, name, enabled flag, ReminderSettings
 * page info and RlmOpeningPageEntity opening page, with no behavior of its own.
 */
package io.realm;

import app.calendar.realm.ReminderSettings;
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity;

public interface k3_2 {
    ReminderSettings getPageInfo();
    int getPageOrder();
    String getPageName();
    void setPageOrder(int value);

    int realmGet$id();
    void realmSet$id(int value);

    RlmOpeningPageEntity getOpeningPage();
    void setPageInfo(ReminderSettings value);

    void setPageName(String value);
    void setOpeningPage(RlmOpeningPageEntity value);
    boolean isEnabled();
    void setEnabled(boolean value);
}
