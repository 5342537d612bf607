/*
 * Declares an accessor contract of eight getters and eight single-argument setters over int,
 * String, boolean and RealmList<String> values.
 */
package io.realm;

public interface o5_2 {
    int U1();
    String R();
    String i8();
    boolean R0();
    boolean vb();
    String q1();
    String y();
    RealmList<String> k0();
    void o0(int value);
    void W1(String value);
    void v1(String value);
    void D1(boolean value);
    void v6(boolean value);
    void w0(String value);
    void wb(String value);
    void E0(RealmList<String> value);
}
