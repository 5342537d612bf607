package io.realm;

/**
 * Accessors of the UnseenToCache model that its Realm proxy b5_2 implements.
 */
public interface c5_2 {
    String realmGet$id();
    void realmSet$id(String value);
    RealmList<java.lang.String> getArticles();
    void setArticles(RealmList<java.lang.String> value);
    RealmList<java.lang.String> getComments();
    void setComments(RealmList<java.lang.String> value);
}
