/*
 * Declares accessors for an item. Id and name use realmGet$/realmSet$ pairs, while title, items,
 * active and description use plain getters and setters. Items is a RealmList of StaffNode.
 */
package io.realm;

import app.calendar.model.StaffNode;

public interface ItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String getTitle();
    public void setTitle(String title);
    public RealmList<StaffNode> getItems();
    public void setItems(RealmList<StaffNode> items);
    public boolean isActive();
    public void setActive(boolean active);
    public String getDescription();
    public void setDescription(String description);
}
