/*
 * Accessor contract for a Realm proxy of a visitation record: twelve get/set pairs covering
 * strings, a long timestamp, an int count, a boolean flag and one RealmFile reference.
 */
package io.realm;

import app.comment.RealmFile;

public interface VisitationProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    /**
     * file is a single linked RealmFile rather than a list, and as an object link it can be null.
     */
    public RealmFile realmGet$file();
    public void realmSet$file(RealmFile value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$count();
    public void realmSet$count(int value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public String realmGet$officeId();
    public void realmSet$officeId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
