/*
 * Declares a getter and a setter for each of the thirteen stored fields of a hospital meeting
 * record, all in the realmGet$/realmSet$ form, so every field is read and written only through
 * these calls. Each realmGet$ has a matching realmSet$ of the same type, with all getters listed
 * before all setters.
 */
package io.realm;


/**
 * Accessors of the HospitalMeetingEntity model that its Realm proxy HospitalMeetingEntityRealmProxy implements.
 */
public interface HospitalMeetingEntityProxyInterface {
    boolean realmGet$areaWatchEnable();
    String realmGet$id();
    boolean realmGet$isEnableCheckInQrCode();
    boolean realmGet$isEnableCheckOutQrCode();
    String realmGet$officeId();
    String realmGet$officeName();
    String realmGet$officeNameKana();
    String realmGet$officeUserId();
    boolean realmGet$otherHandling();
    String realmGet$qrKeyCode();
    boolean realmGet$showTemperatureOnNameTag();
    boolean realmGet$showTemperatureScreenOnMobile();
    String realmGet$userId();
    /**
     * Seven fields are String references; the other six are primitive boolean, which cannot carry
     * null, so those flags always read as true or false.
     */
    void realmSet$areaWatchEnable(boolean value);
    void realmSet$id(String value);
    void realmSet$isEnableCheckInQrCode(boolean value);
    void realmSet$isEnableCheckOutQrCode(boolean value);
    void realmSet$officeId(String value);
    void realmSet$officeName(String value);
    void realmSet$officeNameKana(String value);
    void realmSet$officeUserId(String value);
    void realmSet$otherHandling(boolean value);
    void realmSet$qrKeyCode(String value);
    void realmSet$showTemperatureOnNameTag(boolean value);
    void realmSet$showTemperatureScreenOnMobile(boolean value);
    void realmSet$userId(String value);
}
