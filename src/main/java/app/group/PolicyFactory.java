package app.group;

import app.inject.NetworkModule;

/**
 * Provider for CommentRepository; each get builds a fresh instance with no fields set.
 */
public final class PolicyFactory implements NetworkModule<CommentRepository> {
    @Override
    public CommentRepository get() {
        return create();
    }

    public static CommentRepository create() {
        return new CommentRepository();
    }
}
