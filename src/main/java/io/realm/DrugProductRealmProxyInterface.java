/*
 * Declares paired accessors for a drug product's fields. Each field is read through a realmGet$
 * method and written through its matching realmSet$ method. Every field is a String except
 * orderNumber, which is a primitive int and so can never hold null.
 */
package io.realm;

public interface DrugProductRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$drugCode();
    public void realmSet$drugCode(String value);
    public String realmGet$generationType();
    public void realmSet$generationType(String value);
    public String realmGet$componentType();
    public void realmSet$componentType(String value);
    public int realmGet$orderNumber();
    public void realmSet$orderNumber(int value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$productNameKana();
    public void realmSet$productNameKana(String value);
}
