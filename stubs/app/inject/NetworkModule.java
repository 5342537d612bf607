// Stand-in: the made-up name app.inject.NetworkModule for Dagger's dagger.internal.Factory<T> (javax.inject.Provider<T>);
// see e9.a_2, which it extends.
package app.inject;

public interface NetworkModule<T> extends e9.a_2<T> {
}
