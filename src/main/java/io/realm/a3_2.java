/*
 * Declares int-valued getter and setter pairs plus realmGet$id and realmSet$id for an int id;
 * implementers decide what each one reads or writes.
 */
package io.realm;

public interface a3_2 {
    int Aa();

    void B2(int value);

    void C6(int value);

    int Hb();

    void I6(int value);

    int Ia();

    void K5(int value);

    int M9();

    void N5(int value);

    void Oa(int value);

    int T2();

    void U6(int value);

    int dc();

    int e7();

    int realmGet$id();

    void realmSet$id(int id);

    int t5();

    void w9(int value);
}
