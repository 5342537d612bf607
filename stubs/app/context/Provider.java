// Stand-in: the made-up name app.context.Provider for Dagger's dagger.internal.Factory<T> (javax.inject.Provider<T>);
// see e9.a_2, which it extends.
package app.context;

public interface Provider<T> extends e9.a_2<T> {
}
