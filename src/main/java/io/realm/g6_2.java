/*
 * Pairs each NotificationItem getter with its setter. Besides the string fields there are one
 * Date, one string list and two flags.
 */
package io.realm;

import java.util.Date;

/**
 * Accessors of the NotificationItem model that its Realm proxy f6_2 implements.
 */
public interface g6_2 {
    String realmGet$id();
    void realmSet$id(String value);
    String d();
    void c(String value);
    Date G0();
    void p1(Date value);
    RealmList<String> R7();
    void M3(RealmList<String> value);
    String B8();
    void q3(String value);
    String na();
    void F5(String value);
    String K4();
    void pb(String value);
    String Q();
    void K(String value);
    /**
     * Boxed Boolean, so it may be null, whereas A9 below is a primitive boolean.
     */
    Boolean B();
    void N(Boolean value);
    boolean A9();
    void v8(boolean value);
}
