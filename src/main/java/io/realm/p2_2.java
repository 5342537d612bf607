/*
 * Declares realmGet$/realmSet$ pairs for id, name and officeId strings, plus many short-named
 * getters and setters over String, boolean, Integer, Long and long values.
 */
package io.realm;

public interface p2_2 {

    void D2(String phone);

    void E1(String email);

    /**
     * Boxed Integer and Long returns may be null, while the primitive long and boolean accessors
     * always yield a value.
     */
    Integer F();

    void G(Long timestamp);

    void L8(long version);

    String M1();

    String Q0();

    void S(String city);

    void S0(Integer rank);

    String S2();

    String T4();

    long V2();

    void X8(String street);

    boolean a();

    void a6(boolean active);

    void b(boolean verified);

    void e5(String fax);

    Integer i1();

    Long k();

    void n1(Integer age);

    String n7();

    void o1(Integer level);

    String oa();

    void p9(String zipCode);

    void qb(String country);

    String realmGet$id();

    String realmGet$name();

    String realmGet$officeId();

    void realmSet$id(String id);

    void realmSet$name(String name);

    void realmSet$officeId(String officeId);

    boolean u9();

    Integer w1();

    String wa();
}
