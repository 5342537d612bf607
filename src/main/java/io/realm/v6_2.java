/*
 * Declares matching realmGet$ and realmSet$ accessor pairs for a model holding a drug id list, a
 * product name, start and end times, visitation, purpose, staff and section identifiers, doctor
 * name and place fields, a data type and remarks.
 */
package io.realm;

import java.util.Date;

public interface v6_2 {
    /**
     * The only list-valued field, holding strings.
     */
    RealmList<String> realmGet$drug_ids();
    void realmSet$drug_ids(RealmList<String> drug_ids);

    String realmGet$product_name();
    void realmSet$product_name(String product_name);

    Date realmGet$end_time();
    void realmSet$end_time(Date end_time);

    Date realmGet$start_time();
    void realmSet$start_time(Date start_time);

    String realmGet$purpose_id();
    void realmSet$purpose_id(String purpose_id);

    /**
     * The only primitive field; as an int it cannot hold null, unlike the String and Date fields.
     */
    int realmGet$number_visitors();
    void realmSet$number_visitors(int number_visitors);

    String realmGet$visitation_request_id();
    void realmSet$visitation_request_id(String visitation_request_id);

    String realmGet$remarks();
    void realmSet$remarks(String remarks);

    String realmGet$drFirstName();
    void realmSet$drFirstName(String drFirstName);

    String realmGet$drLastName();
    void realmSet$drLastName(String drLastName);

    String realmGet$drDeptName();
    void realmSet$drDeptName(String drDeptName);

    String realmGet$drOfficeName();
    void realmSet$drOfficeName(String drOfficeName);

    String realmGet$data_type();
    void realmSet$data_type(String data_type);

    String realmGet$staff_id();
    void realmSet$staff_id(String staff_id);

    String realmGet$section_id();
    void realmSet$section_id(String section_id);
}
