/*
 * Stand-in for io.realm.Realm of realm-android-library. Realm's native core, librealm-jni.so, is
 * built only for Android devices, so the served library's Realm.init throws
 * MissingLibraryException on this JVM. This stand-in keeps the objects in memory for the life of
 * the process instead: one table per model class, rows found by their @PrimaryKey field, written
 * inside write transactions (one at a time, as Realm allows) and read back by RealmQuery.
 * An object that the store holds is "managed": changes made to it in a transaction are the
 * stored values, and copyFromRealm gives a detached copy. Fields marked @Ignore are not stored.
 * A transaction that fails is not rolled back. Only the members that the project calls; the
 * served library still provides RealmList, RealmModel, the annotations, the schema and migration
 * types and the internals that the generated proxies compile against. Realm extends the
 * BaseRealm stand-in so that the generated io/realm proxies compile; the stand-in never builds
 * proxies, so getSchema and getTable, which only the proxies call, refuse with
 * UnsupportedOperationException: the in-memory stand-in keeps no native tables.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /* The store of the process: model class -> its rows, in insertion order. */
    private static final Map<Class<?>, List<RealmModel>> TABLES = new LinkedHashMap<>();
    /* Every object that the store holds or held: the value is false once it is deleted. */
    private static final Map<RealmModel, Boolean> MANAGED = new IdentityHashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * Every configuration shares the one process-wide store and write lock, since TABLES, MANAGED
     * and WRITE_LOCK are static and the configuration is only kept on the instance. In Realm, each
     * configuration names its own file with its own data and its own write lock.
     */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * Each call builds a new, separate instance, and no method here checks which thread uses it.
     * Realm instead hands back a reference-counted instance cached for the calling thread, and
     * throws IllegalStateException when an instance is used from another thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    // ---- transactions

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        endTransaction();
    }

    /**
     * Unlike Realm, which discards the changes made since beginTransaction, this only releases the
     * write lock: every object created, copied, changed or deleted in the transaction stays as it
     * is in the store.
     */
    public void cancelTransaction() {
        checkIfValid();
        endTransaction();
    }

    private void endTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        WRITE_LOCK.unlock();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- writes

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValidAndInTransaction();
        if (primaryKeyField(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return insertRow(clazz, newInstance(clazz));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValidAndInTransaction();
        Field key = primaryKeyField(clazz);
        if (key == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined");
        }
        synchronized (TABLES) {
            if (findByPrimaryKey(clazz, key, primaryKeyValue) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
            }
            E object = newInstance(clazz);
            set(key, object, primaryKeyValue);
            return insertRow(clazz, object);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValidAndInTransaction();
        checkNotNull(object);
        return persist(object, false, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValidAndInTransaction();
        checkNotNull(object);
        return persist(object, true, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValidAndInTransaction();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNull(object);
            managed.add(persist(object, true, true, cache));
        }
        return managed;
    }

    /**
     * The deleted rows become invalid, but fields and lists of other objects that point at them
     * keep the references. In Realm, links to deleted objects read null, and the objects drop out
     * of the lists that held them.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValidAndInTransaction();
        synchronized (TABLES) {
            List<RealmModel> rows = TABLES.remove(clazz);
            if (rows != null) {
                for (RealmModel row : rows) {
                    MANAGED.put(row, Boolean.FALSE);
                }
            }
        }
    }

    static void deleteRow(RealmModel object) {
        if (!WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        synchronized (TABLES) {
            if (!Boolean.TRUE.equals(MANAGED.get(object))) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            List<RealmModel> rows = TABLES.get(object.getClass());
            if (rows != null) {
                rows.removeIf(row -> row == object);
            }
            MANAGED.put(object, Boolean.FALSE);
            // As in Realm, the links that pointed at the deleted object read null.
            for (List<RealmModel> table : TABLES.values()) {
                for (RealmModel row : table) {
                    for (Field field : fields(row.getClass())) {
                        if (get(field, row) == object) set(field, row, null);
                    }
                }
            }
        }
    }

    // ---- reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        checkValidManaged(object);
        return detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            checkValidManaged(object);
            copies.add(detach(object, cache));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> rows(Class<E> clazz) {
        checkIfValid();
        synchronized (TABLES) {
            List<RealmModel> rows = TABLES.get(clazz);
            if (rows == null) {
                return new ArrayList<>();
            }
            for (RealmModel row : rows) {
                fillLists(row);
            }
            return new ArrayList<>((List<E>) rows);
        }
    }

    static boolean isManaged(RealmModel object) {
        synchronized (TABLES) {
            return MANAGED.containsKey(object);
        }
    }

    static boolean isValid(RealmModel object) {
        synchronized (TABLES) {
            return !Boolean.FALSE.equals(MANAGED.get(object));
        }
    }

    // ---- life cycle

    @Override
    public RealmSchema getSchema() {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException(NO_NATIVE_TABLES);
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        // Closing an instance with an open write transaction ends it, as closing the native Realm does.
        if (inTransaction) {
            endTransaction();
        }
        closed = true;
    }

    // ---- the store

    private void checkIfValidAndInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkValidManaged(RealmModel object) {
        if (object == null || !Boolean.TRUE.equals(MANAGED.get(object))) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    /* A list field of a managed object is never null: setting it to null empties it. */
    private static void fillLists(Object row) {
        for (Field field : fields(row.getClass())) {
            if (RealmList.class.isAssignableFrom(field.getType()) && get(field, row) == null) {
                set(field, row, new RealmList<>());
            }
        }
    }

    private static <E extends RealmModel> E insertRow(Class<?> clazz, E object) {
        fillLists(object);
        synchronized (TABLES) {
            TABLES.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
            MANAGED.put(object, Boolean.TRUE);
        }
        return object;
    }

    private static RealmModel findByPrimaryKey(Class<?> clazz, Field key, Object value) {
        List<RealmModel> rows = TABLES.get(clazz);
        if (rows != null) {
            for (RealmModel row : rows) {
                if (RealmQuery.same(get(key, row), value)) {
                    return row;
                }
            }
        }
        return null;
    }

    /* Copies an unmanaged object (and the objects it links to) into the store. */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E persist(E object, boolean update, boolean topLevel, Map<Object, Object> cache) {
        if (Boolean.TRUE.equals(MANAGED.get(object))) {
            return object;
        }
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = primaryKeyField(clazz);
        E target;
        synchronized (TABLES) {
            RealmModel existing = key == null ? null : findByPrimaryKey(clazz, key, get(key, object));
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(key, object) + " .");
                }
                target = (E) existing;
            } else {
                if (key == null && update && topLevel) {
                    throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
                }
                target = insertRow(clazz, newInstance(clazz));
            }
        }
        cache.put(object, target);
        for (Field field : fields(clazz)) {
            set(field, target, persistValue(get(field, object), update, cache));
        }
        fillLists(target);
        return target;
    }

    private Object persistValue(Object value, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return persist((RealmModel) value, update, false, cache);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(persistValue(item, update, cache));
            }
            return list;
        }
        return value;
    }

    /* A detached copy of a stored object and of the objects it links to. */
    @SuppressWarnings("unchecked")
    private static <E> E detach(E object, Map<Object, Object> cache) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) object) {
                list.add(detach(item, cache));
            }
            return (E) list;
        }
        if (!(object instanceof RealmModel)) {
            return object;
        }
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        E copy = (E) newInstance(object.getClass());
        cache.put(object, copy);
        for (Field field : fields(object.getClass())) {
            set(field, copy, detach(get(field, object), cache));
        }
        return copy;
    }

    // ---- reflection over the model classes

    /* The persisted fields: those of the model class and its superclasses below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                                || field.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    /*
     * The value of a column: the field of that name or, where the model keeps the column in a
     * field of another name, its proxy interface's accessor (realmGet$<column> or get<Column>).
     */
    static Object read(Object object, String name) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(name)) {
                return get(field, object);
            }
        }
        try {
            return accessor(object.getClass(), name).invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not read " + name, e);
        }
    }

    static void checkColumn(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return;
            }
        }
        accessor(clazz, name);
    }

    private static Method accessor(Class<?> clazz, String name) {
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String accessor : new String[] {"realmGet$" + name, "get" + capitalized}) {
            try {
                return clazz.getMethod(accessor);
            } catch (NoSuchMethodException e) {
                // try the proxy interface's other accessor form
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) value = number.intValue();
            else if (type == long.class || type == Long.class) value = number.longValue();
            else if (type == short.class || type == Short.class) value = number.shortValue();
            else if (type == byte.class || type == Byte.class) value = number.byteValue();
            else if (type == double.class || type == Double.class) value = number.doubleValue();
            else if (type == float.class || type == Float.class) value = number.floatValue();
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new RealmException("Could not set " + field + " to " + value, e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
