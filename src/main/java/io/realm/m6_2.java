package io.realm;

import app.filter.FilterItem;

/**
 * Accessor contract for an item keyed by an int id. It links to a parent FilterItem and holds
 * three lists of FilterItem.
 */
public interface m6_2 {
    public x0_2<FilterItem> getItems();

    public void setItems(x0_2<FilterItem> items);
    public x0_2<FilterItem> getChildren();
    public void setChildren(x0_2<FilterItem> children);
    public x0_2<FilterItem> getLinks();
    public void setLinks(x0_2<FilterItem> links);

    public int realmGet$id();
    public void realmSet$id(int id);
    public FilterItem getParent();
    public void setParent(FilterItem parent);
}
