/*
 * Lists the accessor pairs that Realm's generated proxy for the office settings model implements:
 * an office id, a status flag and lists of linked objects.
 */
package io.realm;

import app.model.IndustryProfile;
import app.model.IndustryType;
import app.model.JobType2;
import app.model.OfficeNode;

/**
 * Accessors of the OfficeSettings model that its Realm proxy CreateMeetingsEntityProxy implements.
 */
public interface CreateMeetingsEntityRealmInterface {
    String realmGet$officeId();
    void realmSet$officeId(String value);
    /**
     * Primitive boolean: status cannot be null.
     */
    boolean realmGet$status();
    void realmSet$status(boolean value);
    /**
     * Each RealmList holds links to objects of another Realm model.
     */
    RealmList<OfficeNode> realmGet$sections();
    void realmSet$sections(RealmList<OfficeNode> value);
    RealmList<IndustryProfile> realmGet$medicalPurpose();
    void realmSet$medicalPurpose(RealmList<IndustryProfile> value);
    RealmList<IndustryType> realmGet$industryTypes();
    void realmSet$industryTypes(RealmList<IndustryType> value);
    RealmList<JobType2> realmGet$jobType();
    void realmSet$jobType(RealmList<JobType2> value);
}
