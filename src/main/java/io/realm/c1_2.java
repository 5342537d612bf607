/*
 * Holds a Realm object as a RealmAny value of type OBJECT. It is built either from a Java object,
 * taking its class from the runtime type, or from a native value, loading the object by row key.
 * Turning it back into a native value needs a managed proxy.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.core.NativeRealmAny;

import java.util.Collections;

/**
 * A wrapper for objects.
 */
class c1_2 extends RealmAnyOperator {
    private final RealmModel value;
    private final Class<? extends RealmModel>clazz;

    c1_2(RealmModel value) {
        super(RealmAny.Type.OBJECT);
        this.value = value;
        //noinspection unchecked
        this.clazz = (Class<RealmModel>) value.getClass();
    }

    <T extends RealmModel> c1_2(BaseRealm baseRealm, NativeRealmAny value, Class<T> clazz) {
        super(RealmAny.Type.OBJECT, value);
        this.clazz = clazz;
        this.value = fromNative(baseRealm, clazz, value);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        if (!(value instanceof RealmObjectProxy)) {
            throw new IllegalStateException("Native RealmAny instances only allow managed Realm objects or primitives");
        }
        return new NativeRealmAny(getValue(RealmObjectProxy.class));
    }

    @Override
    Class<?> getTypedClass() {
        // A proxy's runtime class is a generated subclass, so its superclass, the model class, is
        // reported instead.
        return RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz;
    }

    @Override
    <T> T getValue(Class<T> clazz) {
        return clazz.cast(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        c1_2 that = (c1_2) obj;
        // Two wrappers are equal when their wrapped objects are equal by those objects' own
        // equals.
        return value == null ? that.value == null : value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }

    private static <T extends RealmModel> T fromNative(BaseRealm baseRealm, Class<T> clazz, NativeRealmAny value) {
        // Loads the object by its row key with default values off and no excluded fields.
        return baseRealm.get(clazz, value.getRealmModelRowKey(), false, Collections.emptyList());
    }
}
