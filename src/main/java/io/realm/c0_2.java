package io.realm;

import io.realm.internal.Table;

import java.util.Locale;

/**
 * Schema that can create tables; null is passed as the second RealmSchema argument.
 */
class c0_2 extends MutableRealmSchema {

    c0_2(BaseRealm realm) {
        super(realm);
    }

    /**
     * Creates the table for the given class name and returns its schema.
     *
     * @param className name of the schema class to create.
     * @return descriptor for the created class.
     */
    @Override
    public RealmObjectSchema create(String className) {
        // Null or empty names fail here, before the length check runs.
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String internalTableName = Table.getTableNameForClass(className);

        // The limit is checked against className, not internalTableName. The message reports the
        // limit and the actual length.
        if (className.length() > Table.CLASS_NAME_MAX_LENGTH) {
            throw new IllegalArgumentException(String.format(Locale.US, "Class name is too long. Limit is %1$d characters: %2$s",
            						   Table.CLASS_NAME_MAX_LENGTH, className.length()));
        }
        return new MutableRealmObjectSchema(realm, this, realm.getSharedRealm().createTable(internalTableName));
    }

    /**
     * Returns the class descriptor for the given class, or {@code null} if the class doesn't exist in this schema.
     *
     * @param className name of the schema class to retrieve.
     * @return descriptor for the class or {@code null} if it doesn't exist in the schema.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public RealmObjectSchema get(String className) {
        checkNotEmpty(className, "Null or empty class names are not allowed");
        final String internalTableName = Table.getTableNameForClass(className);

        // A missing class returns null instead of throwing.
        if (!realm.getSharedRealm().hasTable(internalTableName)) {
            return null;
        } else {
            return new MutableRealmObjectSchema(realm, this, realm.getSharedRealm().getTable(internalTableName));
        }
    }
}
