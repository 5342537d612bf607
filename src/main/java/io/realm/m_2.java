/*
 * Wraps a DOUBLE RealmAny value read from a NativeRealmAny and rebuilds the native form from the
 * stored Double.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class m_2 extends PrimitiveRealmAnyOperator {
    m_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asDouble(), RealmAny.Type.DOUBLE, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Double.class));
    }
}
