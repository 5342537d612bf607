package io.realm;

import io.realm.internal.Table;

class ImmutableRealmSchema extends RealmSchema {
    ImmutableRealmSchema(BaseRealm realm, io.realm.internal.b_2 sharedRealm) {
        super(realm, sharedRealm);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmObjectSchema c(String className) {
        // Always throws; no class can be added or changed through this schema.
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm" +
                ".getSchema() to get a mutable instance.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmObjectSchema e(String className) {
        b(className, "Null or empty class names are not allowed");
        String internalTableName = Table.getTableNameForClass(className);
        // Returns null rather than throwing when no table exists for the name from Table.w.
        if (f.O().hasTable(internalTableName)) {
            Table table = f.O().getTable(internalTableName);
            return new ImmutableRealmObjectSchema(f, this, table, g(className));
        }
        return null;
    }
}
