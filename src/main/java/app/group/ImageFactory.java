package app.group;

import app.inject.NetworkModule;

/**
 * Provider for MemberListLoader; each get builds a fresh instance with no fields set.
 */
public final class ImageFactory implements NetworkModule<MemberListLoader> {
    @Override
    public MemberListLoader get() {
        return create();
    }

    public static MemberListLoader create() {
        return new MemberListLoader();
    }
}
