/*
 * Declares getter and setter signatures for a model's persisted values: String, Integer, Long,
 * Boolean and Date fields, several RealmUser references, and realmGet$id with realmSet$id. Nothing
 * here stores or checks a value, so each implementing class decides how reads and writes reach
 * storage.
 */
package io.realm;

import app.attachment.RealmUser;

import java.util.Date;

/**
 * Accessors for the persisted fields of a Realm model.
 */
public interface o3_2 {
    void F9(String value);

    Integer G1();

    void G4(String value);

    void G5(String value);

    Date I3();

    void I4(Integer value);

    void J6(Date value);

    String La();

    String Ma();

    Integer P1();

    void T(String value);

    RealmUser U0();

    void U4(Long value);

    void U8(Date value);

    void V4(String value);

    String Vb();

    void X1(RealmUser value);

    Integer Z();

    RealmUser a0();

    String a3();

    void b3(String value);

    String b9();

    void c(String value);

    String d();

    Boolean d4();

    void f0(Integer value);

    Date j4();

    void l2(String value);

    void o2(String value);

    void o5(Integer value);

    String pa();

    String q0();

    String realmGet$id();

    void realmSet$id(String id);

    void s4(RealmUser value);

    String sa();

    Long y3();

    void y4(Boolean value);
}
