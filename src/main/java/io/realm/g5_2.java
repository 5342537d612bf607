/*
 * Declares getter and setter pairs over the MeetingEntity fields, through which the f5_2 proxy
 * reads and writes the stored row.
 */
package io.realm;

import app.attachment.RealmUser;
import app.meeting2.FeedbackEntity;
import app.meeting2.MeetingSlot;
import java.util.Date;

/**
 * Accessors of the MeetingEntity model that its Realm proxy f5_2 implements.
 */
public interface g5_2 {
    String realmGet$id();
    void realmSet$id(String value);
    /**
     * The boxed Integer getters can return null for an unset value, unlike the primitive boolean
     * ones, which always yield true or false.
     */
    Integer realmGet$orderNumber();
    void S7(Integer value);
    Integer realmGet$status();
    void V5(Integer value);
    boolean i6();
    void n6(boolean value);
    /**
     * Three separate RealmUser links, each with its own getter and setter pair.
     */
    RealmUser ja();
    void Mb(RealmUser value);
    RealmUser U0();
    void X1(RealmUser value);
    RealmUser r1();
    void Q6(RealmUser value);
    String n5();
    void H5(String value);
    Date ga();
    void K9(Date value);
    Date h2();
    void jc(Date value);
    Integer J5();
    void H3(Integer value);
    boolean S3();
    void C8(boolean value);
    Integer Q1();
    void a8(Integer value);
    boolean Ea();
    void l6(boolean value);
    Integer mb();
    void f6(Integer value);
    FeedbackEntity m3();
    void j5(FeedbackEntity value);
    String I0();
    void F1(String value);
    String V0();
    void S1(String value);
    boolean d9();
    void F7(boolean value);
    boolean j2();
    void x5(boolean value);
    String s();
    void C0(String value);
    String D3();
    void Sa(String value);
    String h4();
    void r6(String value);
    boolean a9();
    void S9(boolean value);
    String z4();
    void Z3(String value);
    String G8();
    void i9(String value);
    String t7();
    void jb(String value);
    boolean z8();
    void B4(boolean value);
    boolean J3();
    void ua(boolean value);
    boolean m2();
    void B9(boolean value);
    /**
     * List of MeetingSlot objects; d5_2 holds that model's column keys and copy methods.
     */
    RealmList<MeetingSlot> P5();
    void G9(RealmList<MeetingSlot> value);
}
