/*
 * Declares accessors for a model with a String id and an int version in the realmGet$/realmSet$
 * style.
 */
package io.realm;

import app.comment.QuestionItem;
import app.comment.RealmChoices;

public interface w4_2 {
    /**
     * The rest are getters and setters over boolean, Integer, Long and String, plus lists of
     * QuestionItem and RealmChoices.
     */
    boolean O3();
    RealmList<QuestionItem> Qb();
    RealmList<RealmChoices> a1();
    void d3(Integer value);
    boolean hb();
    void i(String value);
    Integer k8();
    boolean l1();
    boolean lb();
    String p();
    void p0(RealmList<RealmChoices> list);
    boolean p3();
    void p8(boolean value);
    void qa(Long value);
    void qc(boolean value);
    void r4(boolean value);
    String realmGet$id();
    int realmGet$version();
    void realmSet$id(String value);
    void realmSet$version(int value);
    Long tb();
    void u1(boolean value);
    void w7(RealmList<QuestionItem> list);
    void z6(boolean value);
}
