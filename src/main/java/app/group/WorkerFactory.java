/*
 * Supplies a new EditOuterGroupUseCase on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class WorkerFactory implements Factory<EditOuterGroupUseCase> {
    @Override
    public EditOuterGroupUseCase get() {
        return create();
    }

    public static EditOuterGroupUseCase create() {
        return new EditOuterGroupUseCase();
    }
}
