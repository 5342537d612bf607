/*
 * Declares the accessor pair for each of the four persisted fields, one getter and one setter per
 * field, for one stored model.
 */
package io.realm;

public interface OfficeEntityInterface {
    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$name();
    void realmSet$name(String value);

    RealmList<String> realmGet$listChildren();
    void realmSet$listChildren(RealmList<String> value);

    String realmGet$officeId();
    void realmSet$officeId(String value);
}
