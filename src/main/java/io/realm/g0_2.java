/*
 * Wraps an ObjectId taken from a native RealmAny value and can rebuild a native value from that
 * ObjectId.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import org.bson.types.ObjectId;

final class g0_2 extends PrimitiveRealmAnyOperator {

    g0_2(NativeRealmAny nativePtr) {
        super(nativePtr.asObjectId(), RealmAny.Type.OBJECT_ID, nativePtr);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(ObjectId.class));
    }
}
