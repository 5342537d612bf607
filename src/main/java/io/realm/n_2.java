/*
 * Provides a BaseRealm subclass that exposes the schema through getSchema. d0 obtains instances
 * from RealmCache for a configuration, and freeze asks the same cache for an instance pinned to
 * the current version. The cache-based constructor registers a reference-count callback that
 * writes the schema version inside a transaction. Both constructors create the schema object from
 * this realm.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

public class n_2 extends BaseRealm {

    private final RealmSchema X;

    /**
     * A null configuration is rejected before the cache is consulted.
     */
    public static n_2 d0(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmCache.createRealmOrGetFromCache(configuration, n_2.class);
    }

    private n_2(RealmCache cache, OsSharedRealm.VersionID versionId) {
        super(cache, null, versionId);
        // The callback acts only when the reference count reaches zero and
        // cache.getConfiguration().isReadOnly() is false.
        RealmCache.invokeWithGlobalRefCount(cache.getConfiguration(), new RealmCache.Callback() {
            @Override
            public void onResult(int refCount) {
                if (refCount > 0) {
                    return;
                }

                if (cache.getConfiguration().isReadOnly()) {
                    return;
                }

                // A realm whose stored schema version is not -1 is left untouched, and no
                // transaction is opened.
                if (OsObjectStore.getSchemaVersion(n_2.this.sharedRealm) != -1) {
                    return;
                }

                n_2.this.sharedRealm.beginTransaction();
                // The value is checked again inside the transaction before it is written.
                if (OsObjectStore.getSchemaVersion(n_2.this.sharedRealm) == -1) {
                    OsObjectStore.setSchemaVersion(n_2.this.sharedRealm, -1);
                }
                n_2.this.sharedRealm.commitTransaction();
            }
        });
        X = new c0_2(this);
    }

    /**
     * Creates an instance for the given cache and version; the constructor above runs the
     * reference-count callback.
     */
    static n_2 V(RealmCache cache, OsSharedRealm.VersionID version) {
        n_2 realm;
        realm = new n_2(cache, version);
        return realm;
    }

    static n_2 Y(OsSharedRealm sharedRealm) {
        return new n_2(sharedRealm);
    }

    @Override
    public RealmSchema getSchema() {
        return X;
    }

    @Override
    public n_2 freeze() {
        OsSharedRealm.VersionID versionID;

        // If reading the version throws IllegalStateException, getVersion() runs and the read is retried
        // once. A second failure propagates.
        try {
            versionID = this.sharedRealm.getVersionID();
        } catch (IllegalStateException e) {
            this.getVersion();
            versionID = this.sharedRealm.getVersionID();
        }

        return RealmCache.createRealmOrGetFromCache(this.configuration, n_2.class, versionID);
    }

    /**
     * Wraps an existing shared realm without the reference-count callback and builds the schema
     * object from it.
     */
    private n_2(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        X = new c0_2(this);
    }
}
