/*
 * Stand-in for io.realm.BaseRealm of realm-android-library (part of the in-memory Realm
 * stand-in, see Realm.java). The served class opens Realm's native core (OsSharedRealm) in each
 * of its constructors, and that core, librealm-jni.so, does not load on this JVM, so no Realm
 * could extend it. The generated proxies and the list and RealmAny operators of io/realm compile
 * against this class; the stand-in stores plain objects and never builds proxies or native rows,
 * so the members that would reach native tables refuse with UnsupportedOperationException. Only
 * the members that the project calls.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    static final String NO_NATIVE_TABLES = "The in-memory Realm stand-in keeps no native tables";

    /* The context that a proxy reads while it is being built (never filled here: no proxies are built). */
    public static final ThreadLocalRealmObjectContext objectContext = new ThreadLocalRealmObjectContext();

    final long threadId = Thread.currentThread().getId();
    /* Realm's native core; the stand-in has none. */
    public OsSharedRealm sharedRealm;
    protected RealmConfiguration configuration;

    BaseRealm() {
    }

    /* The served constructors open Realm's native core (n_2, the DynamicRealm copy, calls them). */
    BaseRealm(RealmCache cache, OsSchemaInfo schemaInfo, OsSharedRealm.VersionID version) {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    BaseRealm(OsSharedRealm sharedRealm) {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    public boolean isClosed() {
        return sharedRealm == null || sharedRealm.isClosed();
    }

    public void close() {
        if (sharedRealm != null) {
            sharedRealm.close();
            sharedRealm = null;
        }
    }

    public BaseRealm freeze() {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    public long getVersion() {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    public abstract RealmSchema getSchema();

    protected void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isFrozen() {
        return false;
    }

    public String getPath() {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    OsSharedRealm getSharedRealm() {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    <E extends RealmModel> E get(Class<E> clazz, String dynamicClassName, long rowKey) {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }

    static final class ThreadLocalRealmObjectContext extends ThreadLocal<RealmObjectContext> {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    }
}
