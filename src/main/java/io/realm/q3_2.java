/*
 * Declares the accessors of a Realm model: realmGet$ and realmSet$ pairs for seven String fields
 * (id, userId, name, nameKana, groupId, officeId and officeUserId), plus short-named getters and
 * setters for String, int and boolean values.
 */
package io.realm;

public interface q3_2 {

    void F8(String value);

    String G1();

    int H();

    boolean M7();

    int P1();

    void a5(String value);

    void f(String value);

    String g();

    String realmGet$groupId();

    String realmGet$id();

    String realmGet$name();

    String realmGet$nameKana();

    String realmGet$officeId();

    String realmGet$officeUserId();

    String realmGet$userId();

    void realmSet$groupId(String s);

    void realmSet$id(String s);

    void realmSet$name(String s);

    void realmSet$nameKana(String s);

    void realmSet$officeId(String s);

    void realmSet$officeUserId(String s);

    void realmSet$userId(String s);

    String s3();

    void x2(int value);

    void y7(int value);

    void za(boolean value);
}
