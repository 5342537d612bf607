/*
 * Lists the import option that the copy routines hand to OsObjectBuilder as a flag set.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
