/*
 * Declares the accessors of a Realm model: realmGet$id and realmSet$id, getters and setters for an
 * UnseenCache and an UnseenToCache object, a RealmList of strings, and short-named getters and
 * setters for String, boolean and int values and for boxed Integer and Long values, which can hold
 * null.
 */
package io.realm;

import app.comment.UnseenCache;
import app.comment.UnseenToCache;

public interface q4_2 {

    UnseenCache Fb();

    void I(int value);

    void I8(String value);

    Integer J0();

    void J1(Long value);

    Integer N0();

    Long P2();

    void Q2(String value);

    void R8(Long value);

    String Sb();

    /**
     * Takes a whole RealmList<String>, the list type Realm uses to store repeated string values.
     */
    void T7(RealmList<String> values);

    void V6(UnseenCache cached);

    UnseenToCache Wb();

    String Y3();

    void Z0(String value);

    boolean a();

    void b(boolean value);

    void c(String value);

    String d();

    void eb(int value);

    void h(String value);

    void h0(Integer value);

    String h9();

    void i(String value);

    boolean j1();

    Long k1();

    RealmList<String> k2();

    boolean k4();

    String l0();

    void m0(Integer value);

    void m5(UnseenToCache unseenToCache);

    boolean n0();

    void nb(String value);

    String o();

    String p();

    String realmGet$id();

    void realmSet$id(String value);

    Integer s();

    void t0(boolean value);

    void v0(Integer value);

    void v3(String value);

    void v4(boolean value);

    void w2(boolean value);

    String x6();

    int yb();

    int z();
}
