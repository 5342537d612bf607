/*
 * Declares a string id accessor pair and three RealmList<String> getters and setters.
 */
package io.realm;

public interface a5_2 {
    RealmList<String> g0();

    String realmGet$id();

    void realmSet$id(String id);

    void u0(RealmList<String> value);

    RealmList<String> y();

    void y0(RealmList<String> value);
}
