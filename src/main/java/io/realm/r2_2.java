package io.realm;


/**
 * Accessors of the SyncRecord model that its Realm proxy q2_2 implements.
 */
public interface r2_2 {
    Long Y7();
    void J4(Long value);
    String L0();
    void y1(String value);
}
