/*
 * setValue stores the given ShiftMemoApi in the repository's api field, without checks.
 */
package app.inject.binding;

import app.api.shift.ShiftMemoApi;

public final class ModelInjector {
    public static void setValue(ShiftMemoRepository repository, ShiftMemoApi value) {
        repository.api = value;
    }
}
