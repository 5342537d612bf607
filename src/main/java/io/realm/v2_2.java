/*
 * Declares a realmGet$ and realmSet$ pair for each field of the RoomMember model, giving one
 * interface type through which a proxy's fields are read and written. Every pair takes and returns
 * the same type: String for the identifiers, names, image and rule fields, int for accountStatus
 * and boolean for the status, visibility and setting flags.
 */
package io.realm;


/**
 * Accessors of the RoomMember model that its Realm proxy (u2_2) implements.
 */
public interface v2_2 {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$officeUserId();
    void realmSet$officeUserId(String value);
    String realmGet$officeId();
    void realmSet$officeId(String value);
    String realmGet$office();
    void realmSet$office(String value);
    String realmGet$officeName();
    void realmSet$officeName(String value);
    String realmGet$departmentId();
    void realmSet$departmentId(String value);
    String realmGet$department();
    void realmSet$department(String value);
    String realmGet$lastName();
    void realmSet$lastName(String value);
    String realmGet$firstName();
    void realmSet$firstName(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$lastNameKana();
    void realmSet$lastNameKana(String value);
    String realmGet$firstNameKana();
    void realmSet$firstNameKana(String value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    /**
     * accountStatus is a primitive int, so its getter can never return null.
     */
    int realmGet$accountStatus();
    void realmSet$accountStatus(int value);
    /**
     * The boolean accessors use the primitive type, so each flag is always true or false and never
     * null.
     */
    boolean realmGet$pinned();
    void realmSet$pinned(boolean value);
    boolean realmGet$mediator();
    void realmSet$mediator(boolean value);
    boolean realmGet$temporaryRegister();
    void realmSet$temporaryRegister(boolean value);
    String realmGet$meetingRule();
    void realmSet$meetingRule(String value);
    String realmGet$image();
    void realmSet$image(String value);
    boolean realmGet$meetingDemandStatus();
    void realmSet$meetingDemandStatus(boolean value);
    boolean realmGet$meetingRuleStatus();
    void realmSet$meetingRuleStatus(boolean value);
    boolean realmGet$existedRoom();
    void realmSet$existedRoom(boolean value);
    boolean realmGet$webMeeting();
    void realmSet$webMeeting(boolean value);
    boolean realmGet$visiblePhone();
    void realmSet$visiblePhone(boolean value);
    boolean realmGet$visibleMessage();
    void realmSet$visibleMessage(boolean value);
    boolean realmGet$visibleMeeting();
    void realmSet$visibleMeeting(boolean value);
    boolean realmGet$settingShareInfo();
    void realmSet$settingShareInfo(boolean value);
    boolean realmGet$settingRequestMeeting();
    void realmSet$settingRequestMeeting(boolean value);
    String realmGet$jobType();
    void realmSet$jobType(String value);
}
