/*
 * Declares accessors that a Realm proxy implements, giving one interface type for reading and
 * writing a model's fields. The realmGet$ and realmSet$ methods come in matched pairs, one getter
 * and one setter for each of six String fields: departmentId, id, name, officeId, officeName and
 * officeUserId.
 */
package io.realm;

/**
 * Accessors of the StaffRecord model that its Realm proxy j6_2 implements.
 */
public interface k6_2 {
    void A(String value);
    String D();
    String E();
    String J();
    void M(String value);
    void Z6(Integer value);
    void c6(String value);
    Integer e();
    void f(String value);
    String g();
    void l(Integer value);
    String n();
    Integer o6();
    void q(String value);
    String realmGet$departmentId();
    String realmGet$id();
    String realmGet$name();
    String realmGet$officeId();
    String realmGet$officeName();
    String realmGet$officeUserId();
    void realmSet$departmentId(String value);
    void realmSet$id(String value);
    void realmSet$name(String value);
    void realmSet$officeId(String value);
    void realmSet$officeName(String value);
    void realmSet$officeUserId(String value);
    void v(String value);
    String x9();
}
