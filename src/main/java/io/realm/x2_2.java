package io.realm;


/**
 * Accessors of the HeightSetting model that its Realm proxy (w2_2) implements.
 */
public interface x2_2 {
    String realmGet$id();
    void realmSet$id(String value);
    int F();
    void Pa(int value);
}
