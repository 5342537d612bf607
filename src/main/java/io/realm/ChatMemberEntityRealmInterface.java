/*
 * Lists the getter and setter pairs that Realm's generated proxy for the room member model
 * implements, one pair per stored field: the member's ids, room, names, office and department,
 * role and join state, and restriction flags.
 */
package io.realm;

/**
 * Accessors of the RoomMember model that its Realm proxy ChatMemberEntityRealmProxy implements.
 */
public interface ChatMemberEntityRealmInterface {
    /**
     * The realmGet$ and realmSet$ names follow Realm's own proxy accessor convention.
     */
    String realmGet$userId();
    void realmSet$userId(String value);
    String realmGet$officeId();
    void realmSet$officeId(String value);
    String realmGet$departmentId();
    void realmSet$departmentId(String value);
    String realmGet$officeUserId();
    void realmSet$officeUserId(String value);
    String getIdUserRlm();
    void setIdUserRlm(String value);
    String getRoomId3();
    void setRoomId2(String value);
    String getFirstName2();
    void setFirstName2(String value);
    String getLastName2();
    void setLastName2(String value);
    String getOffice();
    void setOffice2(String value);
    String getDepartment2();
    void setDepartment2(String value);
    /**
     * From here on, boxed Integer and Boolean fields can hold null as well as a value.
     */
    Integer getRole2();
    void setRole2(Integer value);
    Boolean getIsMediator();
    void setIsMediator(Boolean value);
    Boolean getJoined2();
    void setJoined2(Boolean value);
    Integer getAccountStatus();
    void setAccountStatus(Integer value);
    Integer getJoinStatus2();
    void setJoinStatus2(Integer value);
    Boolean getBlock();
    void setBlock(Boolean value);
    Boolean getRestrictedMeeting();
    void setRestrictedMeeting(Boolean value);
    Boolean getRestrictedHospital();
    void setRestrictedHospital(Boolean value);
}
