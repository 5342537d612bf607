/*
 * Lets a managed list of byte arrays write, insert, replace and read its elements through the
 * native OsList, one binary value per slot. checkValidValue admits only byte[] and null, and the
 * write methods cast to byte[].
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class b_2 extends ManagedListOperator<byte[]> {

    b_2(BaseRealm baseRealm, OsList osList, Class<byte[]> classSpec) {
        super(baseRealm, osList, classSpec);
    }

    /* The elements are values, not links to objects. */
    @Override
    public boolean forRealmModel() {
        return false;
    }

    @Override
    public void appendValue(Object entry) {
        osList.addBinary((byte[]) entry);
    }

    @Override
    protected void checkValidValue(Object item) {
        // Null passes this check, so the list may hold null entries.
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
        // Any other type is rejected, e.g. a String gives "actual: java.lang.String".
        throw new IllegalArgumentException(message);
    }

    @Override
    public void insertValue(int location, Object object) {
        osList.insertBinary(location, (byte[]) object);
    }

    @Override
    protected void setValue(int rowIndex, Object item) {
        osList.setBinary(rowIndex, (byte[]) item);
    }


    @Override
    public byte[] get(int index) {
        return (byte[])osList.getValue(index);
    }
}
