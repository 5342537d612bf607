/*
 * Adapts a Realm list of Decimal128 values to ManagedListOperator, mapping each append, insert,
 * set and get onto the matching OsList call.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.Decimal128;

/**
 * RealmList operator for {@link Decimal128} type.
 */
final class j_2 extends ManagedListOperator<Decimal128> {
    j_2(BaseRealm realm, OsList osList,
                           Class<Decimal128> clazz) {
        super(realm, osList, clazz);
    }

    /* The elements are values, not links to objects. */
    @Override
    public boolean forRealmModel() {
        return false;
    }

    @Override
    public void appendValue(Object value) {
        osList.addDecimal128((Decimal128) value);
    }

    @Override
    protected void checkValidValue(Object value) {
        // Null passes, so such a list can hold null elements; any other non-Decimal128 value
        // throws IllegalArgumentException naming both types.
        if (value == null) {
            return;
        }

        //noinspection ConstantConditions
        if (!(value instanceof Decimal128)) {
            final String message = String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "org.bson.types.Decimal128",
                    value.getClass().getName());

            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public void insertValue(int index, Object value) {
        // The value is cast without a check, so a wrong type here would throw ClassCastException
        // unless checkValidValue ran first.
        osList.insertDecimal128(index, (Decimal128)value);
    }

    @Override
    protected void setValue(int index, Object value) {
        osList.setDecimal128(index, (Decimal128) value);
    }

    @Override
    public Decimal128 get(int index) {
        return ((Decimal128) osList.getValue(index));
    }
}
