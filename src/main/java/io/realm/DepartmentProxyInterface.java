/*
 * Declares the accessors a Realm proxy for a department object must implement: one get/set pair
 * for each of nine persisted fields, each named realmGet$ or realmSet$ followed by the field name.
 */
package io.realm;

public interface DepartmentProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    /**
     * sortOrder is an Integer, so unlike the primitive active flag it can hold null.
     */
    public Integer realmGet$sortOrder();
    public void realmSet$sortOrder(Integer value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$departmentId();
    public void realmSet$departmentId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
