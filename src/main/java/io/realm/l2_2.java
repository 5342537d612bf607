/*
 * Declares matched getter and setter pairs for the fields of one Realm model. Some pairs use the
 * realmGet$/realmSet$ naming and the rest use get/set.
 */
package io.realm;

/**
 * Accessors of the "LoginEntity" table that the UserRecord proxy (k2_2) implements.
 */
public interface l2_2 {
    /**
     * id and qrInvitationFunctionRestriction are primitive ints and cannot be null, whereas the
     * boxed Integer and Boolean getters below can return null.
     */
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$userId();
    void realmSet$userId(String value);
    String realmGet$officeUserId();
    void realmSet$officeUserId(String value);
    String realmGet$officeId();
    void realmSet$officeId(String value);
    String getOauthToken();
    void setOauthToken(String value);
    String getRefreshToken();
    void setRefreshToken(String value);
    Integer getMngAuthority();
    void setMngAuthority(Integer value);
    Integer getFuncAuthority();
    void setFuncAuthority(Integer value);
    Boolean getAccountLock();
    void setAccountLock(Boolean value);
    Integer getAccountStatus();
    void setAccountStatus(Integer value);
    String realmGet$departmentId();
    void realmSet$departmentId(String value);
    int getQrInvitationFunctionRestriction();
    void setQrInvitationFunctionRestriction(int value);
    /**
     * The three list fields are RealmLists of Integer or String values, each replaced as a whole
     * through its setter.
     */
    RealmList<Integer> getFunctionAuthorityDetail();
    void setFunctionAuthorityDetail(RealmList<Integer> value);
    RealmList<String> getFavoriteMessage();
    void setFavoriteMessage(RealmList<String> value);
    RealmList<String> getRoles();
    void setRoles(RealmList<String> value);
}
