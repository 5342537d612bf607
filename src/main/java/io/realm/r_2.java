/*
 * Adapts a native list of floats to the managed-list operator, narrowing any Number to float on
 * append, insert and set and reading elements back as Float.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Operator for managed lists of {@link Float} values.
 */
final class r_2 extends ManagedListOperator<Float> {
    r_2(BaseRealm realm, OsList OsList, Class<Float> itemClass) {
        super(realm, OsList, itemClass);
    }

    /* The elements are values, not links to objects. */
    @Override
    public boolean forRealmModel() {
        return false;
    }

    @Override
    public void appendValue(Object object) {
        // Any Number is narrowed: Double 1.5 becomes 1.5f and Integer 3 becomes 3.0f.
        osList.addFloat(((Number) object).floatValue());
    }

    @Override
    protected void checkValidValue(Object object) {
        // null and every Number subtype pass; anything else, such as a String, is rejected with
        // its class name.
        if (object != null && !(object instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number", object.getClass().getName()));
        }
    }

    @Override
    public void insertValue(int pos, Object object) {
        osList.insertFloat(pos, ((Number) object).floatValue());
    }

    @Override
    protected void setValue(int pos, Object object) {
        osList.setFloat(pos, ((Number) object).floatValue());
    }

    @Override
    public Float get(int pos) {
        return (Float) osList.getValue(pos);
    }
}
