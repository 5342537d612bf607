/*
 * Declares the keyword getter and setter that the m2_2 proxy implements.
 */
package io.realm;

public interface n2_2 {
    public String getKeyword();
    public void setKeyword(String value);
}
