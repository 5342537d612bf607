/*
 * Declares mostly String accessors, with some Date, boxed Integer and primitive boolean ones, and
 * realmGet$officeUserId/realmSet$officeUserId; only the signatures are fixed here.
 */
package io.realm;

import java.util.Date;

public interface a6_2 {
    void C2(String value);

    boolean E7();

    void E9(String value);

    void H8(String value);

    void J2(Integer value);

    Date L();

    void M8(String value);

    void O(Date value);

    String R9();

    String W4();

    String X2();

    String X5();

    String Xa();

    void Yb(boolean value);

    void Z5(String value);

    String b2();

    String da();

    Integer e8();

    String hc();

    void i3(String value);

    void la(String value);

    String realmGet$officeUserId();

    void realmSet$officeUserId(String officeUserId);

    void uc(String value);

    String w5();

    void y8(String value);
}
