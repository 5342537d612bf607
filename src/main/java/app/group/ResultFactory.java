/*
 * Supplies a new MemberRepository on each get() call via create(), injecting no fields here.
 */
package app.group;

import dagger.internal.Factory;

public final class ResultFactory implements Factory<MemberRepository> {
    @Override
    public MemberRepository get() {
        return create();
    }

    public static MemberRepository create() {
        return new MemberRepository();
    }
}
