package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.Decimal128;

/**
 * RealmList operator for {@link Decimal128} type.
 */
final class j_2 extends z_2<Decimal128> {
    j_2(a_2 realm, OsList osList,
                           Class<Decimal128> clazz) {
        super(realm, osList, clazz);
    }

    /**
     * The cast here, in j and in q throws ClassCastException for a value that is not a Decimal128.
     */
    @Override
    public void c(Object value) {
        b.d((Decimal128) value);
    }

    /**
     * Null passes without a check. Any other value that is not a Decimal128 throws
     * IllegalArgumentException naming both types.
     */
    @Override
    protected void e(Object value) {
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
    public void j(int index, Object value) {
        b.w(index, (Decimal128)value);
    }

    @Override
    protected void q(int index, Object value) {
        b.N(index, (Decimal128) value);
    }

    /**
     * The cast throws ClassCastException if the stored element is not a Decimal128.
     */
    @Override
    public Decimal128 g(int index) {
        return ((Decimal128) b.s(index));
    }
}
