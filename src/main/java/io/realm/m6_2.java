/*
 * Declares accessors for a model with an int id, a parent FilterItem, and three RealmList
 * collections of FilterItem: items, children and links.
 */
package io.realm;

import app.filter.FilterItem;

public interface m6_2 {
    public RealmList<FilterItem> getItems();

    public void setItems(RealmList<FilterItem> items);
    public RealmList<FilterItem> getChildren();
    public void setChildren(RealmList<FilterItem> children);
    public RealmList<FilterItem> getLinks();
    public void setLinks(RealmList<FilterItem> links);

    public int realmGet$id();
    public void realmSet$id(int id);
    public FilterItem getParent();
    public void setParent(FilterItem parent);
}
