/*
 * Exposes a read-only view of a realm's schema. Lookups find each class's backing table through
 * the shared realm and wrap it in an ImmutableRealmObjectSchema. Every method that would create,
 * remove or rename a class throws UnsupportedOperationException. getAll maps each table name back
 * to a class name and reuses get, so both lookups share one existence check.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

class ImmutableRealmSchema extends RealmSchema {
    /**
     * Message shared by the mutating overrides below; create builds the same text inline.
     */
    private static final String SCHEMA_IMMUTABLE_EXCEPTION_MSG = "This 'RealmSchema' is immutable. Please use 'DynamicRealm"
            + ".getSchema() to get a mutable instance.";

    ImmutableRealmSchema(BaseRealm realm, io.realm.internal.ColumnIndices sharedRealm) {
        super(realm, sharedRealm);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm" +
                ".getSchema() to get a mutable instance.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmObjectSchema get(String className) {
        // Rejects a null or empty name before it is turned into an internal table name.
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String internalTableName = Table.getTableNameForClass(className);
        // A class with no backing table yields null rather than an exception, and getAll relies on
        // this to skip tables.
        if (realm.getSharedRealm().hasTable(internalTableName)) {
            Table table = realm.getSharedRealm().getTable(internalTableName);
            // A new wrapper is built on every call, paired with the column info for this class
            // name.
            return new ImmutableRealmObjectSchema(realm, this, table, getColumnInfo(className));
        }
        return null;
    }

    @Override
    public Set<RealmObjectSchema> getAll() {
        String[] tableNames = realm.getSharedRealm().getTablesNames();
        // The set keeps insertion order and is sized to the table count, so results follow the
        // order of getTablesNames.
        Set<RealmObjectSchema> schemas = new LinkedHashSet<>(tableNames.length);
        for (String tableName : tableNames) {
            RealmObjectSchema objectSchema = get(Table.getClassNameForTable(tableName));
            // Tables for which get finds nothing are left out, so the set may hold fewer entries
            // than there are tables.
            if (objectSchema != null) {
                schemas.add(objectSchema);
            }
        }
        return schemas;
    }

    @Override
    public RealmObjectSchema createWithPrimaryKeyField(String className, String primaryKeyFieldName, Class<?> fieldType,
            FieldAttribute... attributes) {
        throw new UnsupportedOperationException(SCHEMA_IMMUTABLE_EXCEPTION_MSG);
    }

    @Override
    public void remove(String className) {
        throw new UnsupportedOperationException(SCHEMA_IMMUTABLE_EXCEPTION_MSG);
    }

    @Override
    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        throw new UnsupportedOperationException(SCHEMA_IMMUTABLE_EXCEPTION_MSG);
    }
}
