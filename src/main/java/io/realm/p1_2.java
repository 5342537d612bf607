/*
 * Declares Realm proxy accessors for four RealmList fields, an officeId string and a boolean
 * status, each read through realmGet$ and written through its matching realmSet$.
 */
package io.realm;

import app.model.IndustryProfile;
import app.model.IndustryType;
import app.model.JobType2;
import app.model.OfficeNode;

public interface p1_2 {

    RealmList<JobType2> realmGet$jobType();
    RealmList<IndustryType> realmGet$industryTypes();
    RealmList<IndustryProfile> realmGet$medicalPurpose();
    RealmList<OfficeNode> realmGet$sections();
    String realmGet$officeId();
    /**
     * Primitive boolean, so status has no null state, unlike the reference-typed accessors above.
     */
    boolean realmGet$status();

    void realmSet$jobType(RealmList<JobType2> jobType);
    void realmSet$industryTypes(RealmList<IndustryType>  industryTypes);
    void realmSet$medicalPurpose(RealmList<IndustryProfile> medicalPurpose);
    void realmSet$sections(RealmList<OfficeNode> sections);
    void realmSet$officeId(String officeId);
    void realmSet$status(boolean status);

}
