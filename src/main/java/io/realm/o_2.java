package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

@SuppressWarnings(
    "cast"
)
final class o_2 extends c1_2 {
  /**
   * The native value is resolved to a managed object before the superclass constructor runs, so it
   * receives the loaded object.
   */
  o_2(BaseRealm realm, NativeRealmAny object) {
    super(i(realm, object));
  }

  // Loads the object that the native value points to, looked up by its table and row key.
  @SuppressWarnings(
      "unchecked"
  )
  private static <T extends RealmModel> T i(BaseRealm realm, NativeRealmAny object) {
    return (T)(realm.get(DynamicRealmObject.class, (Table.getClassNameForTable(object.getRealmModelTableName(realm.getSharedRealm()))), object.getRealmModelRowKey()));
  }

  /**
   * Reports the model class that values wrapped here are always loaded as.
   */
  @Override
  Class<?> getTypedClass() {
    return (DynamicRealmObject.class);
  }
}
