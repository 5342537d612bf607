/*
 * Supplies a new CommentRepository on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class PolicyFactory implements Factory<CommentRepository> {
    @Override
    public CommentRepository get() {
        return create();
    }

    public static CommentRepository create() {
        return new CommentRepository();
    }
}
