package io.realm;

import app.attachment.ContentItem;

/**
 * Accessors of the ContentCollection model that its Realm proxy implements.
 */
public interface g3_2 {
    RealmList<ContentItem> p6();
    void k9(RealmList<ContentItem> value);
    String realmGet$id();
    void realmSet$id(String value);
    String d();
    void c(String value);
}
