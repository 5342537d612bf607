/*
 * Wraps a UUID RealmAny value read from a NativeRealmAny and rebuilds the native form from the
 * stored UUID in createNativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.UUID;

final class n1_2 extends PrimitiveRealmAnyOperator {
    n1_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asUUID(), RealmAny.Type.UUID, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(UUID.class));
    }
}
