package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operator for byte[] elements of a managed list.
 */
final class b_2 extends ManagedListOperator<byte[]> {

    b_2(BaseRealm baseRealm, OsList osList, Class<byte[]> classSpec) {
        super(baseRealm, osList, classSpec);
    }

    @Override
    public void c(Object entry) {
        b.a((byte[]) entry);
    }

    @Override
    protected void e(Object item) {
        // Null and byte[] are accepted. Any other type throws; for example, a String gives
        // "Unacceptable value type. Acceptable: byte[], actual: java.lang.String .".
        if (item == null) {
            return;
        }
        if (item instanceof byte[]) {
            return;
        }

        @SuppressWarnings("DefaultLocale")
        final String message = String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                "byte[]", item.getClass().getName());
        throw new IllegalArgumentException(message);
    }

    @Override
    public void j(int location, Object object) {
        b.t(location, (byte[]) object);
    }

    @Override
    protected void q(int rowIndex, Object item) {
        b.K(rowIndex, (byte[]) item);
    }


    @Override
    public byte[] g(int index) {
        return (byte[])b.s(index);
    }
}
