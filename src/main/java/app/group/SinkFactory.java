/*
 * Supplies a new GroupDetailUseCase2 on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class SinkFactory implements Factory<GroupDetailUseCase2> {
    @Override
    public GroupDetailUseCase2 get() {
        return create();
    }

    public static GroupDetailUseCase2 create() {
        return new GroupDetailUseCase2();
    }
}
