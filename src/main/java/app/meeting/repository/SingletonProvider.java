/*
 * Gives one shared provider instance through getInstance, but its get still returns a new
 * UserDatabaseReference on every call.
 */
package app.meeting.repository;

import app.context.Provider;

public final class SingletonProvider implements Provider {
    private static final SingletonProvider INSTANCE = new SingletonProvider();

    public static SingletonProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public UserDatabaseReference get() {
        return new UserDatabaseReference();
    }
}
