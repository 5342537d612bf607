// Stand-in: the made-up name inject.Provider for Dagger's dagger.internal.Factory<T> (javax.inject.Provider<T>);
// see e9.a_2, which it extends.
package inject;

public interface Provider<T> extends e9.a_2<T> {
}
