/*
 * Holds the RealmAny type of a value and creates its native form lazily, and a static factory
 * picks the operator that matches a native value's type. Subclasses supply the native value
 * through a(), which d() calls on first use and then caches; c() exposes that value's native
 * pointer.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.core.NativeRealmAny;

/**
 * Abstract class that wraps a {@link RealmAny} value.
 */
public abstract class s0_2 {
    private RealmAny.Type b;
    private NativeRealmAny a_5;

    /**
     * Each listed type maps to its own operator, and any type not listed throws
     * ClassCastException.
     */
    static RealmAnyOperator b(BaseRealm realm, NativeRealmAny realmAny) {
        RealmAny.Type type = realmAny.getType();

        switch (type) {
            case INTEGER:
                return new IntegerRealmAnyOperator(realmAny);
            case BOOLEAN:
                return new BooleanRealmAnyOperator(realmAny);
            case STRING:
                return new StringRealmAnyOperator(realmAny);
            case BINARY:
                return new BinaryRealmAnyOperator(realmAny);
            case DATE:
                return new DateRealmAnyOperator(realmAny);
            case FLOAT:
                return new FloatRealmAnyOperator(realmAny);
            case DOUBLE:
                return new m_2(realmAny);
            case DECIMAL128:
                return new Decimal128RealmAnyOperator(realmAny);
            case OBJECT_ID:
                return new g0_2(realmAny);
            case UUID:
                return new n1_2(realmAny);
            case OBJECT:
                // The model class is resolved only for a Realm instance; any other BaseRealm, or a
                // failed resolution, reaches the return after the if.
                if (realm instanceof Realm) {
                    try {
                        Class modelClass = realmAny.getModelClass(realm.sharedRealm, realm.configuration.getSchemaMediator());
                        return new c1_2(realm, realmAny, modelClass);
                    } catch (RealmException ignore) {
                        // The model class could not be resolved; fall back to the generic object wrapper below.
                    }
                }
                return new o_2(realm, realmAny);
            case NULL:
                return new NullRealmAnyOperator(realmAny);
            default:
                throw new ClassCastException("Couldn't cast to " + type);
        }
    }

    /**
     * Leaves the native value unset, so it is created on the first call to d().
     */
    protected s0_2(RealmAny.Type type) {
        this.b = type;
    }

    /**
     * Used when a native value already exists, so d() returns it without calling a().
     */
    protected s0_2(RealmAny.Type type, NativeRealmAny realmAny) {
        this.b = type;
        this.a_5 = realmAny;
    }

    // Creates the native value lazily on first use.
    private synchronized NativeRealmAny d() {
        if (this.a_5 == null) {
            a_5 = a();
        }
        return a_5;
    }

    long c() {
        return d().getNativePtr();
    }

    protected abstract NativeRealmAny a();

    abstract <T> T g(Class<T> clazz);

    RealmAny.Type e() {
        return this.b;
    }

    Class<?> f() {
        return b.getTypedClass();
    }
}
