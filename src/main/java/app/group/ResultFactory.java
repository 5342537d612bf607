package app.group;

import app.inject.NetworkModule;

/**
 * Provider for MemberRepository; each get builds a fresh instance with no fields set.
 */
public final class ResultFactory implements NetworkModule<MemberRepository> {
    @Override
    public MemberRepository get() {
        return create();
    }

    public static MemberRepository create() {
        return new MemberRepository();
    }
}
