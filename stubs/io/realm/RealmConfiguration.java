/*
 * Stand-in for io.realm.RealmConfiguration of realm-android-library (part of the in-memory Realm
 * stand-in, see Realm.java): Realm's native core, librealm-jni.so, is built only for Android
 * devices and does not load on this JVM. The stand-in starts empty on each run, so it keeps the
 * schema version and the migration but has nothing to migrate. Only the members that the project
 * calls.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {
    final long schemaVersion;
    final RealmMigration migration;
    final boolean deleteRealmIfMigrationNeeded;

    RealmConfiguration(Builder builder) {
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    /* The stand-in's Builder has no readOnly(): every configuration may write. */
    public boolean isReadOnly() {
        return false;
    }

    /* The stand-in builds no proxies, so it has no mediator of the model classes. */
    protected RealmProxyMediator getSchemaMediator() {
        throw new UnsupportedOperationException(BaseRealm.NO_NATIVE_TABLES);
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
