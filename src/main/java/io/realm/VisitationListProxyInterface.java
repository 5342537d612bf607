/*
 * Accessor contract for a Realm proxy of a visitation list: a get/set pair each for id, selected,
 * title and a RealmList of RealmChoices.
 */
package io.realm;

import app.comment.RealmChoices;

public interface VisitationListProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$selected();
    public void realmSet$selected(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<RealmChoices> realmGet$choices();
    public void realmSet$choices(RealmList<RealmChoices> value);
}
