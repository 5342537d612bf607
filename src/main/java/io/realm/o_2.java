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
  o_2(a_2 realm, NativeRealmAny object) {
    super(i(realm, object));
  }

  // Loads the object that the native value points to, looked up by its table and row key.
  @SuppressWarnings(
      "unchecked"
  )
  private static <T extends a1_2> T i(a_2 realm, NativeRealmAny object) {
    return (T)(realm.B(p_2.class, (Table.n(object.getRealmModelTableName(realm.O()))), object.getRealmModelRowKey()));
  }

  /**
   * Reports the model class that values wrapped here are always loaded as.
   */
  @Override
  Class<?> f() {
    return (p_2.class);
  }
}
