/*
 * Declares accessors over several value types. Boxed Boolean, Integer and Long values can carry
 * null, while the primitive boolean and int ones cannot. Several methods return or accept
 * RealmList<String>. String ids are reached through realmGet$id/realmSet$id and
 * realmGet$groupId/realmSet$groupId. The interface fixes only these signatures, so each
 * implementer decides how the values are stored.
 */
package io.realm;

public interface a4_2 {
    String A6();

    void C1(Boolean value);

    Long E8();

    String Fa();

    Boolean H0();

    void N1(Integer value);

    void O0(Boolean value);

    RealmList<String> P();

    void P0(Integer value);

    String R1();

    Boolean T1();

    void T3(Long value);

    void U5(int value);

    Integer V1();

    void V9(Long value);

    Boolean X();

    void Y(Boolean value);

    RealmList<String> Z1();

    void Z2(String value);

    boolean a();

    void b(boolean value);

    Integer b0();

    void b1(RealmList<String> value);

    void c0(Boolean value);

    Integer c1();

    Long c3();

    boolean ec();

    Long f1();

    void g2(int value);

    void h(String value);

    void i(String value);

    void kc(String value);

    String o();

    String p();

    void r0(Integer value);

    int ra();

    String realmGet$groupId();

    String realmGet$id();

    void realmSet$groupId(String groupId);

    void realmSet$id(String id);

    void s1(Long value);

    void t(String value);

    void t1(String value);

    RealmList<String> tc();

    void u7(boolean value);

    String x();

    void xb(RealmList<String> value);

    void z0(RealmList<String> value);

    Boolean z1();

    int zb();
}
