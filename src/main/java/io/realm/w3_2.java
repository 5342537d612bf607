/*
 * Declares field accessors in the realmGet$/realmSet$ style used by the proxy classes, keyed by
 * officeId.
 */
package io.realm;

public interface w3_2 {
    /**
     * The remaining getters and setters are typed as Boolean, boolean, Integer, Long, String or
     * RealmList<String>, and list setters take a whole RealmList.
     */
    Boolean A5();
    Boolean B();
    void E3(Boolean value);
    void F2(String value);
    void G(Long value);
    void L5(String value);
    void N(Boolean value);
    Integer Qa();
    String U();
    String W();
    String Xb();
    void Y4(String value);
    RealmList<String> Z7();
    boolean a();
    String a0();
    void b(boolean value);
    void c5(RealmList<String> list);
    Boolean g8();
    void h0(Integer value);
    void i7(Integer value);
    void j(String value);
    String j0();
    Long k();
    Long l8();
    String m();
    void n9(Boolean value);
    String q8();
    String r();
    String realmGet$officeId();
    void realmSet$officeId(String value);
    Integer s();
    void s0(String value);
    void sb(String value);
    void u(String value);
    void x1(String value);
    void z9(Long value);
}
