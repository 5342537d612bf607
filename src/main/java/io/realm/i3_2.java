/*
 * Getter and setter pairs for the RealmUser fields. All are strings except one Integer, e(), whose
 * getter can return null.
 */
package io.realm;


/**
 * Accessors of the RealmUser model that its Realm proxy implements.
 */
public interface i3_2 {
    String realmGet$id();
    void realmSet$id(String value);
    String D();
    void A(String value);
    String realmGet$officeName();
    void realmSet$officeName(String value);
    String Y1();
    void D0(String value);
    String E();
    void v(String value);
    String F0();
    void T0(String value);
    String J();
    void M(String value);
    String realmGet$officeId();
    void realmSet$officeId(String value);
    String g();
    void f(String value);
    String n();
    void q(String value);
    String realmGet$name();
    void realmSet$name(String value);
    /**
     * The only non-string field; as a boxed Integer it can hold null as well as a number.
     */
    Integer e();
    void l(Integer value);
    String v2();
    void ha(String value);
    String realmGet$officeUserId();
    void realmSet$officeUserId(String value);
    String realmGet$departmentId();
    void realmSet$departmentId(String value);
}
