package io.realm;

/**
 * Accessors of the DepartmentRealm model that its Realm proxy r5_2 implements.
 */
public interface s5_2 {
    String V8();
    void Q5(String value);
    String realmGet$departmentId();
    void realmSet$departmentId(String value);
    String s2();
    void ia(String value);
    String Pb();
    void b6(String value);
    String m9();
    void Z8(String value);
}
