package app.group;

import app.inject.NetworkModule;

/**
 * Provider for EditOuterGroupUseCase; each get builds a fresh instance with no fields set.
 */
public final class WorkerFactory implements NetworkModule<EditOuterGroupUseCase> {
    @Override
    public EditOuterGroupUseCase get() {
        return create();
    }

    public static EditOuterGroupUseCase create() {
        return new EditOuterGroupUseCase();
    }
}
