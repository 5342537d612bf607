/*
 * Declares get and set accessors for a string code and a nullable Long count.
 */
package io.realm;

public interface CountCodeRealmProxyInterface {
    public String getCode();
    public void setCode(String code);
    public Long getCount();
    public void setCount(Long count);
}
