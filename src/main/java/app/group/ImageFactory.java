/*
 * Supplies a new MemberListLoader on each get() call through create(); ImageInjector can set its
 * repos.
 */
package app.group;

import dagger.internal.Factory;

public final class ImageFactory implements Factory<MemberListLoader> {
    @Override
    public MemberListLoader get() {
        return create();
    }

    public static MemberListLoader create() {
        return new MemberListLoader();
    }
}
