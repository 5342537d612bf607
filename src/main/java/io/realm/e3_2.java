package io.realm;


/**
 * Accessors of the ContentItemDraft model that its Realm proxy implements.
 */
public interface e3_2 {
    String d();
    void c(String value);
    String d1();
    void A0(String value);
    String L1();
    void x0(String value);
    String O1();
    void e0(String value);
    Boolean B0();
    void K1(Boolean value);
    Integer H();
    void i0(Integer value);
    long K0();
    void M0(long value);
}
